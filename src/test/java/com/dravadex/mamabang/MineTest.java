/*
 * Drives the mine tab, the profile screen and the nickname screen against the test server,
 * checking both what the screens show and what the server then holds. Each test logs a phone
 * number in, builds the activity and clicks through click(), which idles after every click.
 * Results are read either from views or from serverUser(), which fetches the user record
 * synchronously. Failures are set up with server.failWith before the action they target, or by
 * switching the cached uid to one the server does not know, so that it answers with a refusal
 * message.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.ui.activity.LoginActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.SelectActivity;
import com.dravadex.mamabang.ui.activity.SettingActivity;
import com.dravadex.mamabang.ui.activity.UpNameActiviity;
import com.dravadex.mamabang.ui.activity.UserInfoActivity;
import com.dravadex.mamabang.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** The mine tab, the profile and the nickname, against the stand-in server. */
public class MineTest extends AppTestBase {

    /**
     * ButterKnife drops clicks until a runnable that it posts has run; a test that ended before it
     * ran (the looper is reset between tests) would leave every later click dropped.
     */
    private static String text(Activity a, int id) {
        // Casts without a null check, so id must name a TextView in the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and idles, so that ButterKnife's debouncing lets the next click through. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the intent that the click started, or null when the click started nothing.
     */
    private Intent clickOpens(Activity a, int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    private UserBean serverUser(String uid) throws Exception {
        // Uses execute(), a blocking call, so the result reflects the server at that moment,
        // independently of what any screen shows.
        return NetManager.doUser(Integer.parseInt(uid)).execute().body().getResult();
    }

    private MainActivity mineTab() {
        // Builds a fresh MainActivity on each call, so it reads whatever login state is current
        // when called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_mine);
        return main;
    }

    @Test
    public void mineTabShowsLoginOrTheServersProfile() throws Exception {
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.UserNoLoginLinear).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.UserInfoLinear).getVisibility());
        assertEquals(LoginActivity.class.getName(), clickOpens(main, R.id.UserNoLoginLinear).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clickOpens(main, R.id.circleImageView).getComponent().getClassName());
        // While logged out, the status row starts nothing.
        assertNull(clickOpens(main, R.id.userSatseTv));

        // A new user has no name, address or status: the fallbacks show.
        logIn("13900000001", "abc123");
        final MainActivity fresh = mineTab();
        // The profile arrives from the server asynchronously, so the test waits for the address
        // before comparing. A user without a name shows the address fallback in the name field
        // too.
        waitFor(() -> text(fresh, R.id.userAddressTv).length() > 0);
        assertEquals("浙江 杭州", text(fresh, R.id.userAddressTv));
        assertEquals("浙江 杭州", text(fresh, R.id.userNameTv));
        assertEquals("设置状态", text(fresh, R.id.userSatseTv));

        logIn("13800000000", "123456");
        final MainActivity seeded = mineTab();
        assertEquals(View.GONE, seeded.findViewById(R.id.UserNoLoginLinear).getVisibility());
        waitFor(() -> "小雨妈妈".equals(text(seeded, R.id.userNameTv)));
        assertEquals("江苏 南京", text(seeded, R.id.userAddressTv));
        final ImageView avatar = seeded.findViewById(R.id.circleImageView);
        // The avatar counts as loaded once the image view holds a BitmapDrawable.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);

        assertEquals(SettingActivity.class.getName(), clickOpens(seeded, R.id.settingRL).getComponent().getClassName());
        assertEquals(UserInfoActivity.class.getName(), clickOpens(seeded, R.id.circleImageView).getComponent().getClassName());
        assertEquals(SelectActivity.class.getName(), clickOpens(seeded, R.id.userSatseTv).getComponent().getClassName());
        Intent web = clickOpens(seeded, R.id.set_url);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://nav.mall.example/", web.getStringExtra("url"));
        assertEquals("http://game.mall.example/", clickOpens(seeded, R.id.set_game_url).getStringExtra("url"));
    }

    /** The address list that is showing once the picker's data has loaded. */
    private AlertDialog list(String title) throws Exception {
        // The dialog appears only after the picker's data has loaded, so this waits for a showing
        // alert dialog whose title matches. A dialog left from an earlier step with a different
        // title does not count.
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String checked(AlertDialog d) {
        // Reads the item at the list's checked position, so the result means something only when
        // one item is checked.
        return d.getListView().getItemAtPosition(d.getListView().getCheckedItemPosition()).toString();
    }

    private void pick(AlertDialog d, String name) {
        // Clicks the item whose label equals name, so name must be one of the dialog's items.
        // Idling afterwards lets the click's follow-up run, such as the next dialog or a request.
        shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(name));
        idle();
    }

    @Test
    public void profileShowsTheServerAndSavesAddressAndAvatar() throws Exception {
        final String uid = logIn("13900000002", "abc123");
        final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.addressTv).length() > 0);
        assertEquals("浙江 杭州", text(activity, R.id.addressTv));
        // For a new user, the address and the status show fallbacks while the name stays empty.
        assertEquals("备孕", text(activity, R.id.myStaseTv));
        assertEquals("", text(activity, R.id.nameTv));
        assertEquals(UpNameActiviity.class.getName(), clickOpens(activity, R.id.nameLinear).getComponent().getClassName());

        // The address picker opens at 浙江 杭州; the choice is saved on the server and shown.
        click(activity, R.id.addressLinear);
        AlertDialog provinces = list("选择省份");
        assertEquals("浙江", checked(provinces));
        pick(provinces, "浙江");
        AlertDialog cities = list("选择城市");
        assertEquals("杭州", checked(cities));
        // Cancelling the city list leaves the address unchanged, so the picker is opened again to
        // make a real change.
        cities.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(activity, R.id.addressLinear);
        pick(list("选择省份"), "广东");
        cities = list("选择城市");
        // The current city is not among 广东's cities, so no entry is preselected and the checked
        // position is -1.
        assertEquals(-1, cities.getListView().getCheckedItemPosition());
        pick(cities, "深圳");
        // Waits on both the server's stored address and the success toast, because the save runs
        // asynchronously.
        waitFor(() -> "广东 深圳".equals(serverUser(uid).getAddress()) && ShadowToast.showedToast("修改成功"));
        assertEquals("广东 深圳", text(activity, R.id.addressTv));

        // The avatar row asks for storage first; once granted it picks an image and uploads it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", clickOpens(activity, R.id.headLinear).getAction());
        File picture = new File(activity.getCacheDir(), "me.png");
        Files.write(picture.toPath(), "a picture of me".getBytes("UTF-8"));
        avatarFrom(activity, uid, Uri.fromFile(picture), "a picture of me");
    }

    /** Picks the picture at uri from the avatar row; the server's new head then serves its bytes. */
    private void avatarFrom(UserInfoActivity activity, String uid, Uri uri, String content) throws Exception {
        // Records the head before the upload so the test can prove the upload changed it.
        String before = serverUser(uid).getHeadImg();
        // Clearing the toasts keeps a success toast from an earlier step, such as the address
        // save, from satisfying the wait below.
        ShadowToast.reset();
        pickAvatar(activity, uri);
        waitFor(() -> ShadowToast.showedToast("修改成功"));
        String head = serverUser(uid).getHeadImg();
        assertNotEquals(before, head);
        // Fetching the new head URL and comparing its bytes shows that the uploaded content
        // reached the server, not just a new name.
        try (InputStream in = new URL(head).openStream()) {
            assertEquals(content, new String(readAll(in), "UTF-8"));
        }
    }

    /** Picks the picture at uri from the avatar row, which starts its upload behind a progress dialog. */
    private void pickAvatar(UserInfoActivity activity, Uri uri) {
        // Granting both permissions makes the next click skip the permission request and open a
        // content picker instead.
        shadowOf(MyApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = clickOpens(activity, R.id.headLinear);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds the chosen uri back as the picker's result, which starts the upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void profileRequestsThatFailCloseTheirDialog() throws Exception {
        logIn("13900000005", "abc123");
        // With the profile request failing, the screen loads no user data before the actions
        // below.
        server.failWith("/jeecg-boot/app/user/getUserInfo", 500);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "me.png");
        Files.write(picture.toPath(), "a picture of me".getBytes("UTF-8"));

        // An avatar that the server refuses (the user is gone), then an HTTP error on the address
        // and on the upload.
        CacheToDisk.setUid("999999");
        pickAvatar(activity, Uri.fromFile(picture));
        closes();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // Each failWith is set just before the action it targets, and the uid stays unknown for
        // the rest of the test.
        server.failWith("/jeecg-boot/app/user/setUserHead", 500);
        click(activity, R.id.addressLinear);
        pick(list("选择省份"), "广东");
        pick(list("选择城市"), "深圳");
        closes();
        server.failWith("/jeecg-boot/app/base/putImg", 500);
        pickAvatar(activity, Uri.fromFile(picture));
        closes();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads in chunks of up to 4096 bytes until read returns -1 at the end of the stream.
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    @Test
    public void nicknameIsRequiredThenSavedAndShownOnce() throws Exception {
        final String uid = logIn("13900000003", "abc123");
        final UpNameActiviity activity = Robolectric.buildActivity(UpNameActiviity.class).setup().get();
        EditText name = activity.findViewById(R.id.upPwdEt);
        // A name made only of spaces counts as no nickname, so the screen shows a toast and stays
        // open.
        name.setText("   ");
        click(activity, R.id.doSaveTv);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        name.setText(" 豆豆妈 ");
        click(activity, R.id.doSaveTv);
        waitFor(activity::isFinishing);
        // The surrounding spaces are trimmed before the name is saved.
        assertEquals("豆豆妈", serverUser(uid).getName());

        // The profile shows it, and the name row then refuses a second change.
        final UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "豆豆妈".equals(text(profile, R.id.nameTv)));
        // Once a name is set, the row shows a toast instead of opening the nickname screen.
        assertNull(clickOpens(profile, R.id.nameLinear));
        assertEquals("你已经设置过名称了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentPicturesUploadAndServerRefusalsShow() throws Exception {
        String uid = logIn("13900000004", "abc123");
        // Pickers mostly answer with a content uri, which names no file: its bytes are uploaded.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A content uri names no file, so the upload has to read the bytes through the content
        // resolver, which is given them here.
        Uri uri = Uri.parse("content://media.example/images/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream("from a provider".getBytes("UTF-8")));
        avatarFrom(activity, uid, uri, "from a provider");

        // A nickname that the server refuses (the user is gone) keeps the screen, with its message.
        CacheToDisk.setUid("999999");
        UpNameActiviity up = Robolectric.buildActivity(UpNameActiviity.class).setup().get();
        ((EditText) up.findViewById(R.id.upPwdEt)).setText("豆豆妈");
        click(up, R.id.doSaveTv);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the screen open and shows the server's message.
        assertTrue(!up.isFinishing());
    }

    @Test
    public void httpErrorAndAnAnswerAfterLeaving() throws Exception {
        logIn("13800000000", "123456");
        server.failWith("/jeecg-boot/app/user/getUserInfo", 500);
        MainActivity main = mineTab();
        settle();
        // With the profile request failing, the name stays empty.
        assertEquals("", text(main, R.id.userNameTv));

        // The server holds the answer until the tab's activity is gone.
        server.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The request starts inside the lock, and settle() afterwards delivers its answer to an
        // activity that is already destroyed. No assertion follows, so the test passes as long as
        // handling that late answer throws nothing.
        synchronized (server) {
            click(controller.get(), R.id.rl_mine);
            controller.pause().stop().destroy();
        }
        settle();
    }
}
