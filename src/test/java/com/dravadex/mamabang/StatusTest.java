/*
 * Walks the status picker and its three date screens, each of which sends a status to the server,
 * then checks what the server stored and how a new MainActivity shows it. screen is the shared
 * script: refused without a date, refused with an out-of-range date, then the accepted date, the
 * save, the mine-tab label and the home head card. The calls in one test run in order for the same
 * logged-in user, so each screen overwrites the status saved before it.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.ui.activity.LoginAndRegActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.SelectActivity;
import com.dravadex.mamabang.ui.activity.SelectActivityBaoMa;
import com.dravadex.mamabang.ui.activity.SelectActivityBeiYun;
import com.dravadex.mamabang.ui.activity.SelectActivityHuaiYun;
import com.dravadex.mamabang.utils.HomeTopUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The status picker and the three status screens, against the stand-in server. */
public class StatusTest extends AppTestBase {

    /**
     * ButterKnife drops clicks until a runnable that it posts has run; a test that ended before it
     * ran (the looper is reset between tests) would leave every later click dropped.
     */
    /** Clicks and idles, so that ButterKnife's debouncing lets the next click through. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the started class name, or null when the click started nothing; either way the
     * intent is consumed.
     */
    private String opened(Activity a, int id) {
        click(a, id);
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pickerCrossFadesAndOpensEachChoice() {
        SelectActivity a = Robolectric.buildActivity(SelectActivity.class).setup().get();
        ImageView bg1 = a.findViewById(R.id.iv_select_bg_1);
        ImageView bg2 = a.findViewById(R.id.iv_select_bg_2);
        ImageView bg3 = a.findViewById(R.id.iv_select_bg_3);
        // The one at full alpha, in turn: the third first, then the first, the second, the third.
        List<Integer> front = new ArrayList<>();
        // Looper time advances 250 ms per sample for 20 seconds. Consecutive repeats are dropped,
        // so the list holds each change of front image; 0 marks a sample where none is fully
        // opaque, and the assert allows none among the first four entries.
        for (int t = 0; t < 20000; t += 250) {
            int now = bg1.getAlpha() == 1f ? 1 : bg2.getAlpha() == 1f ? 2 : bg3.getAlpha() == 1f ? 3 : 0;
            if (front.isEmpty() || front.get(front.size() - 1) != now) front.add(now);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertEquals(Arrays.asList(3, 1, 2, 3), front.subList(0, 4));

        assertEquals(SelectActivityBeiYun.class.getName(), opened(a, R.id.ll_select_BeiYun));
        assertEquals(SelectActivityHuaiYun.class.getName(), opened(a, R.id.ll_select_HuaiYun));
        assertEquals(SelectActivityBaoMa.class.getName(), opened(a, R.id.ll_select_YuEr));
        click(a, R.id.goLoginTv);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginAndRegActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("type"));
        click(a, R.id.iv_select_top_close);
        assertTrue(a.isFinishing());
    }

    /**
     * Today shifted by n days; add rolls over month and year ends, and a negative n goes back.
     */
    private static Calendar days(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return c;
    }

    /**
     * Calendar months and DatePickerDialog months are both zero-based, so the values pass through
     * unchanged.
     */
    private void pickDate(Activity a, int row, Calendar c) {
        click(a, row);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks ok: the main screen opens once, when the server has saved the status. */
    private void savesThenOpensMain(Activity a, int ok) throws Exception {
        // Clearing the flag first means the wait passes only once this save sets it again.
        CacheToDisk.setSession(false);
        click(a, ok);
        waitFor(CacheToDisk::isSetSession);
        // Exactly one start is allowed: MainActivity first, and nothing after it.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private UserBean serverUser(String uid) throws Exception {
        // parseInt throws if the stored uid is not numeric.
        return NetManager.doUser(Integer.parseInt(uid)).execute().body().getResult();
    }

    /** Refused without a date and with the bad one, then saved with the good one. */
    private void screen(String uid, Class<? extends Activity> cls, int row, int text, int ok, Calendar bad,
                        String refusal, Calendar good, final String status, String shown, String category,
                        String bigText) throws Exception {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        click(a, ok);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        pickDate(a, row, bad);
        assertEquals(null, opened(a, ok));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        pickDate(a, row, good);
        // The row shows year.month.day with the month shifted up by one and no zero padding, so
        // month index 2 and day 5 appear as 3 and 5.
        assertEquals(good.get(Calendar.YEAR) + "." + (good.get(Calendar.MONTH) + 1) + "." + good.get(Calendar.DAY_OF_MONTH),
                ((TextView) a.findViewById(text)).getText().toString());
        savesThenOpensMain(a, ok);
        assertEquals(status, serverUser(uid).getStatus());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_mine);
        waitFor(() -> shown.equals(((TextView) main.findViewById(R.id.userSatseTv)).getText().toString()));

        // The mine tab cached the user, so a new MainActivity's home head card follows the status:
        // its articles' category, and the cycle text (hidden while pregnant).
        String first = MyApplication.getNetApi().getIndexArticle(3, category).execute().body().getResult().get(0).getTitle();
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.tv_home_head_dayZS_title1) != null
                && first.equals(((TextView) home.findViewById(R.id.tv_home_head_dayZS_title1)).getText().toString()));
        TextView cycle = home.findViewById(R.id.tv_home_head_left_bigText);
        // null means the cycle text must be hidden; any other value, including "" for the baby
        // screen, must match exactly.
        if (bigText == null) {
            assertEquals(View.GONE, cycle.getVisibility());
        } else {
            assertEquals(bigText, cycle.getText().toString());
        }
    }

    @Test
    public void eachStatusScreenSavesItsDateOnceItsCheckAccepts() throws Exception {
        String uid = logIn("13900000011", "abc123");
        Calendar lastPeriod = days(-10);
        // The expected cycle text is computed with the same HomeTopUtil call that the home card
        // would use for this last-period date.
        screen(uid, SelectActivityBeiYun.class, R.id.fl_select_beiyun_lastPeriod, R.id.tv_select_beiyun_lastPeriod_text,
                R.id.btn_select_beiyun_ok, days(1), "末次月经不能晚于今天", lastPeriod, "1", "备孕", "备孕",
                HomeTopUtil.ovulatePhase(HomeTopUtil.date2String(lastPeriod.getTime()), 28, 5));
        // The server keeps the last period as a yyyy-MM-dd string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(lastPeriod.getTime()), serverUser(uid).getBeginTime());
        screen(uid, SelectActivityHuaiYun.class, R.id.fl_select_huaiyun_dueDate, R.id.tv_select_huaiyun_dueDate_text,
                R.id.btn_select_huaiyun_ok, days(-1), "预产期不能早于今天", days(100), "2", "怀孕", "月经", null);
        screen(uid, SelectActivityBaoMa.class, R.id.fl_select_baoma_babyBirth, R.id.tv_select_baoma_babyBirth_text,
                R.id.btn_select_baoma_ok, days(1), "宝宝生日不能晚于今天", days(-300), "3", "育儿", "育儿", "");
    }

    @Test
    public void dateBoundsAndARefusedSave() throws Exception {
        final String uid = logIn("13900000012", "abc123");
        // A save that the server refuses (the user is gone) is reported; no session is set.
        CacheToDisk.setUid("999999");
        Activity bao = Robolectric.buildActivity(SelectActivityBaoMa.class).setup().get();
        pickDate(bao, R.id.fl_select_baoma_babyBirth, days(0));
        click(bao, R.id.btn_select_baoma_ok);
        waitFor(() -> "设置信息失败，稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!CacheToDisk.isSetSession());
        assertNull(shadowOf(bao).getNextStartedActivity());
        CacheToDisk.setUid(uid);

        // The due date may be 280 days on, not 281; the last period may be today.
        Activity huai = Robolectric.buildActivity(SelectActivityHuaiYun.class).setup().get();
        // 281 days on is refused and 280 is accepted, which fixes the due-date bound exactly;
        // today is accepted as the last period.
        pickDate(huai, R.id.fl_select_huaiyun_dueDate, days(281));
        assertEquals(null, opened(huai, R.id.btn_select_huaiyun_ok));
        assertEquals("预产期不能晚于280天后", ShadowToast.getTextOfLatestToast());
        pickDate(huai, R.id.fl_select_huaiyun_dueDate, days(280));
        savesThenOpensMain(huai, R.id.btn_select_huaiyun_ok);
        assertEquals("2", serverUser(uid).getStatus());
        Activity bei = Robolectric.buildActivity(SelectActivityBeiYun.class).setup().get();
        pickDate(bei, R.id.fl_select_beiyun_lastPeriod, days(0));
        savesThenOpensMain(bei, R.id.btn_select_beiyun_ok);
        assertEquals("1", serverUser(uid).getStatus());
    }
}
