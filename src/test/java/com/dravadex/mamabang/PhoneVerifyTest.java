/*
 * Drives the code-login, password-reset, set-password and captcha-registration screens under
 * Robolectric against the server object from the base class, then checks the screens each one
 * opens and what ends up in CacheToDisk. Small helpers read, type and click views by id. click
 * always idles the main looper so that handlers and posted work run before any assertion. There
 * are two ways to reach a verified session: codeScreen goes through the UI, and session calls
 * NetManager directly and stores sid, skey and uid itself. Each flow sends an SMS for a phone
 * before it reads server.smsCode for that phone.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.bean.RegisterInfo;
import com.dravadex.mamabang.bean.VerifySMSInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.ui.activity.InputCodeActivity;
import com.dravadex.mamabang.ui.activity.LoginAndUpPwdActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.UpPwdActivity;
import com.dravadex.mamabang.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Phone verification, setting a password, and the captcha registration. */
public class PhoneVerifyTest extends AppTestBase {

    /**
     * Casts to TextView, so it also reads EditText fields, which extend it.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Resetting first means a toast left over from an earlier step cannot satisfy the wait; only a
     * toast with exactly this text raised after the click can.
     */
    private void clickToasts(Activity a, int id, final String toast) throws Exception {
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen that a started and checks which it is. */
    private Intent opened(final Activity a, Class<?> screen) throws Exception {
        // A one-element array lets the lambda keep the intent it found, because a lambda may only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to opened consumes
        // one started screen.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * The type extra selects the mode; the titles asserted below show "2" as code login and "1" as
     * password recovery. The screen is returned with the correct SMS code typed but not yet
     * submitted, so the caller picks the button.
     */
    private LoginAndUpPwdActivity codeScreen(String type, String tel) throws Exception {
        Intent intent = new Intent(MyApplication.application, LoginAndUpPwdActivity.class).putExtra("type", type);
        LoginAndUpPwdActivity a = Robolectric.buildActivity(LoginAndUpPwdActivity.class, intent).setup().get();
        type(a, R.id.phoneEt, tel);
        clickToasts(a, R.id.getCodeTv, "验证码已发送");
        assertFalse(a.findViewById(R.id.getCodeTv).isEnabled());
        type(a, R.id.codeEt, server.smsCode(tel));
        return a;
    }

    /** A verified session for this phone, stored as the code screen stores it. */
    private void session(String tel) throws Exception {
        // The same steps as the code screen, done without UI. The "" + turns the ids into strings,
        // so UpPwdActivity, built without extras, finds a stored session.
        NetManager.sendVerifySMS(tel).execute();
        VerifySMSInfo v = NetManager.verifySMS(tel, server.smsCode(tel)).execute().body();
        CacheToDisk.setSid("" + v.getSid());
        CacheToDisk.setSKey("" + v.getSkey());
        CacheToDisk.setUid("" + v.getData().getUser_id());
    }

    @Test
    public void codeLoginStoresTheSessionAndOpensTheMineTab() throws Exception {
        LoginAndUpPwdActivity a = codeScreen("2", "13800000000");
        assertEquals("手机动态密码登录", text(a, R.id.topTitle));
        assertEquals(View.VISIBLE, a.findViewById(R.id.doLoginTv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.doNextTv).getVisibility());

        String code = text(a, R.id.codeEt);
        // Appending a digit makes the code wrong, so login must be refused and no session stored.
        type(a, R.id.codeEt, code + "0");
        clickToasts(a, R.id.doLoginTv, "验证码错误");
        assertFalse(MyApplication.isLogin(a));

        type(a, R.id.codeEt, code);
        click(a, R.id.doLoginTv);
        // -1 as the default tells a missing selectTab extra apart from the expected 3.
        assertEquals(3, opened(a, MainActivity.class).getIntExtra("selectTab", -1));
        assertEquals("1", CacheToDisk.getUid());
        assertFalse(CacheToDisk.getSid().isEmpty());
        assertFalse(CacheToDisk.getSKey().isEmpty());
        // The account has a password, so no password screen follows.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aResetOrAnAccountWithoutPasswordGoesOnToSetOne() throws Exception {
        LoginAndUpPwdActivity a = codeScreen("1", "13800000000");
        assertEquals("手机找回密码", text(a, R.id.topTitle));
        assertEquals(View.GONE, a.findViewById(R.id.doLoginTv).getVisibility());
        // In recovery mode only the next button is shown, and it leads to UpPwdActivity with type
        // "2" and to MainActivity.
        click(a, R.id.doNextTv);
        // getNextStartedActivity gives the latest first.
        assertEquals("2", opened(a, UpPwdActivity.class).getStringExtra("type"));
        opened(a, MainActivity.class);

        // Per the test name, a fresh phone that only logs in by SMS has no password, so the code
        // login also leads on to UpPwdActivity.
        String tel = "13700000005";
        NetManager.sendVerifySMS(tel).execute();
        NetManager.login(tel, server.smsCode(tel)).execute();
        a = codeScreen("2", tel);
        click(a, R.id.doLoginTv);
        opened(a, UpPwdActivity.class);
        opened(a, MainActivity.class);
        assertEquals(server.userId(tel), CacheToDisk.getUid());
    }

    @Test
    public void settingAPasswordThenLogsInWithIt() throws Exception {
        String tel = "13900000000";
        session(tel);
        UpPwdActivity a = Robolectric.buildActivity(UpPwdActivity.class).setup().get();
        assertEquals("设置密码", text(a, R.id.topTitle));
        // The padded value is refused for its length, while the seven-character abc1234 below is
        // accepted.
        type(a, R.id.upPwdEt, " abc123 ");
        clickToasts(a, R.id.queDingTvBtn, "密码长度不符合");
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.upPwdEt, "abc1234");
        click(a, R.id.queDingTvBtn);
        assertTrue(opened(a, MainActivity.class).getBooleanExtra("RefreshIndex", false));
        assertTrue(a.isFinishing());
        assertTrue(CacheToDisk.isSetSession());
        // The server accepts a password login with the MD5 of the new password, which shows the
        // screen saved that password.
        assertTrue(NetManager.loginPwd(tel, Utils.md5("abc1234")).execute().body().isSuccess());

        // A second screen checks the skip button, which opens the mine tab without setting
        // anything.
        a = Robolectric.buildActivity(UpPwdActivity.class).setup().get();
        click(a, R.id.tiaoguoTb);
        assertEquals(3, opened(a, MainActivity.class).getIntExtra("selectTab", -1));
    }

    /** The intent that opens the captcha screen, as registering without a captcha does: its answer carries one to type. */
    private Intent captchaIntent(String tel) throws Exception {
        // Registering with the two trailing arguments null returns an answer whose data id names a
        // captcha, and the captcha screen expects that answer as its input extra.
        NetManager.sendVerifySMS(tel).execute();
        String sms = server.smsCode(tel);
        RegisterInfo input = NetManager.register(tel, sms, null, null).execute().body();
        return new Intent(MyApplication.application, InputCodeActivity.class)
                .putExtra("phone", tel).putExtra("vcode", sms).putExtra("input", input);
    }

    @Test
    public void captchaRegistersThePhone() throws Exception {
        String tel = "13700000007";
        Intent intent = captchaIntent(tel);
        RegisterInfo input = (RegisterInfo) intent.getSerializableExtra("input");
        // The answer travels as a Serializable extra, and so must one whose profile holds each nested bean.
        RegisterInfo nested = new Gson().fromJson("{\"data\":{\"badges\":{},\"index_params\":{},\"huajiao\":{},"
                + "\"city_info\":{},\"remind_me_auto\":{},\"avatar\":{},\"babies\":[{\"bless\":{}}],\"yuer\":[{\"sections\":[{}]}]}}", RegisterInfo.class);
        // Writing the intent to a Parcel serializes every extra, so a nested bean that cannot be
        // serialized fails here. The parcel is only written and recycled, never read back.
        Parcel parcel = Parcel.obtain();
        new Intent(intent).putExtra("input", nested).writeToParcel(parcel, 0);
        parcel.recycle();
        InputCodeActivity a = Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
        ImageView pic = a.findViewById(R.id.picImg);
        Bitmap first = ((BitmapDrawable) pic.getDrawable()).getBitmap();
        assertNotNull(first);

        String firstId = input.getData().getId();
        // One extra digit makes the captcha answer wrong.
        type(a, R.id.upPwdEt, server.captcha(firstId) + "0");
        clickToasts(a, R.id.queDingTvBtn, "图形验证码错误");
        // A wrong answer loads a new image, clears the field and replaces the captcha id. The id
        // is read by reflection because the next answer must be for the new id, not the first one.
        assertNotSame(first, ((BitmapDrawable) pic.getDrawable()).getBitmap());
        assertEquals("", text(a, R.id.upPwdEt));
        Field idField = InputCodeActivity.class.getDeclaredField("id");
        idField.setAccessible(true);
        String newId = (String) idField.get(a);
        assertNotEquals(firstId, newId);
        // The refused attempt must not have created the user.
        assertNull(server.userId(tel));

        type(a, R.id.upPwdEt, server.captcha(newId));
        click(a, R.id.queDingTvBtn);
        // A successful registration stores the session and opens password setting with type "1".
        assertEquals("1", opened(a, UpPwdActivity.class).getStringExtra("type"));
        assertEquals(server.userId(tel), CacheToDisk.getUid());
        assertFalse(CacheToDisk.getSid().isEmpty());
        assertFalse(CacheToDisk.getSKey().isEmpty());
    }

    @Test
    public void anHttpErrorClosesTheDialogAndSavesNothing() throws Exception {
        String tel = "13700000007";
        Intent intent = captchaIntent(tel);
        RegisterInfo input = (RegisterInfo) intent.getSerializableExtra("input");
        InputCodeActivity captcha = Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
        // Only the register route fails, so the captcha passes and the register failure is shown
        // as a toast.
        server.failWith("/api/?do=register", 500);
        type(captcha, R.id.upPwdEt, server.captcha(input.getData().getId()));
        clickToasts(captcha, R.id.queDingTvBtn, "注册失败");
        // The second click meets a failing captcha check instead; no toast is awaited on this
        // path, only closes().
        server.failWith("/api/?do=verify_img_code", 500);
        click(captcha, R.id.queDingTvBtn);
        closes();
        assertNull(shadowOf(captcha).getNextStartedActivity());
        assertNull(server.userId(tel));

        session("13900000000");
        // A failing reset_password shows the save-failure toast and leaves the screen in place.
        server.failWith("/api/?do=reset_password", 500);
        UpPwdActivity up = Robolectric.buildActivity(UpPwdActivity.class).setup().get();
        type(up, R.id.upPwdEt, "abc1234");
        clickToasts(up, R.id.queDingTvBtn, "设置信息失败，稍后重试");
        assertNull(shadowOf(up).getNextStartedActivity());

        // The sendCode failure is checked on the code screen the same way as the captcha check,
        // with closes() and no toast.
        server.failWith("/jeecg-boot/app/base/sendCode", 500);
        Intent code = new Intent(MyApplication.application, LoginAndUpPwdActivity.class).putExtra("type", "2");
        LoginAndUpPwdActivity a = Robolectric.buildActivity(LoginAndUpPwdActivity.class, code).setup().get();
        type(a, R.id.phoneEt, "13800000000");
        click(a, R.id.getCodeTv);
        closes();
    }
}
