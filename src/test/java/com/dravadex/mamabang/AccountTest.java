/*
 * Drives the password login, register, SMS-code login and settings screens under Robolectric
 * against the server from AppTestBase. The tests type into fields, tick the agreement box and
 * click, then check toasts, started intents, the cached uid and the accounts the server holds.
 * Each click is followed by a run of the main looper, which the debounced click listeners need
 * before they take another click. The server is reset to its seed data before each test:
 * 13800000000 with password 123456 is an account with uid 1, and 13700000001 and 13700000002 are
 * not.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.ui.activity.LoginActivity;
import com.dravadex.mamabang.ui.activity.LoginAndRegActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.PushActivity;
import com.dravadex.mamabang.ui.activity.RegisterActivity;
import com.dravadex.mamabang.ui.activity.SelectActivity;
import com.dravadex.mamabang.ui.activity.SettingActivity;
import com.dravadex.mamabang.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Password login, registering, SMS-code login, settings and logout. */
public class AccountTest extends AppTestBase {

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Every login and register path toasts 请先阅读隐私政策 until this box is checked, so the tests tick
     * it before the final click.
     */
    private void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
    }

    /** Clicks and lets the debounced views take clicks again. */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Takes the next started intent from the shadow, so a click that started nothing fails with a
     * NullPointerException; the intent is returned so a test can read its extras or build the next
     * screen from it.
     */
    private Intent clickOpens(Activity a, int id, Class<?> screen) {
        click(a, id);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void clickToasts(Activity a, int id, final String toast) throws Exception {
        // Resetting first stops an older toast with the same text from ending the wait; waitFor is
        // needed because some toasts come only after a network answer.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Before logging in, the register link and both agreement links must open their screens, each
     * agreement link passing its document address in the url extra.
     */
    @Test
    public void passwordLoginCachesTheUserAndCloses() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickOpens(a, R.id.to_register, RegisterActivity.class);
        assertEquals("http://docs.example/agreement",
                clickOpens(a, R.id.regTiaoKuanTv, WebActivity.class).getStringExtra("url"));
        assertEquals("http://docs.example/privacy",
                clickOpens(a, R.id.regTiaoKuanTv1, WebActivity.class).getStringExtra("url"));

        type(a, R.id.loginPhoneEt, "13800000000");
        type(a, R.id.pwdEt, "123456");
        tick(a);
        click(a, R.id.loginTvBtn);
        // The screen finishes only once the server has answered; uid 1 and the cached name come
        // from the seeded account.
        waitFor(a::isFinishing);
        assertEquals("1", CacheToDisk.getUid());
        assertEquals("小雨妈妈", CacheToDisk.getUserInfo(a).getName());
    }

    @Test
    public void loginRefusesEachMissingInputAndAWrongPassword() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickToasts(a, R.id.loginTvBtn, "请输入手机号码");
        // Ten digits starting with 2, so the format check fails before the password is looked at.
        type(a, R.id.loginPhoneEt, "2380000000");
        clickToasts(a, R.id.loginTvBtn, "手机格式不正确");
        type(a, R.id.loginPhoneEt, "13800000000");
        clickToasts(a, R.id.loginTvBtn, "密码不能为空");
        type(a, R.id.pwdEt, "123456");
        clickToasts(a, R.id.loginTvBtn, "请先阅读隐私政策");
        tick(a);
        // The checks run phone, format, password, agreement; with all of them met, 1234567 differs
        // from the seeded password and is refused.
        type(a, R.id.pwdEt, "1234567");
        clickToasts(a, R.id.loginTvBtn, "密码错误");
        assertFalse(a.isFinishing());
        assertFalse(MyApplication.isLogin(a));
    }

    @Test
    public void registeringMakesAnAccountThatCanLogIn() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.regPhoneEt, "13700000001");
        type(r, R.id.pwdEt, "abc123");
        tick(r);
        clickToasts(r, R.id.regTvBtn, "注册成功");
        assertTrue(r.isFinishing());

        // Logging in with the new phone and password shows that registering stored a working
        // account.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.loginPhoneEt, "13700000001");
        type(a, R.id.pwdEt, "abc123");
        tick(a);
        click(a, R.id.loginTvBtn);
        waitFor(a::isFinishing);
        // The uid is assigned by the server at registration, so it is read back rather than
        // written out.
        assertEquals(server.userId("13700000001"), CacheToDisk.getUid());
    }

    @Test
    public void registerRefusesEachMissingInputAndAKnownPhone() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        clickToasts(r, R.id.regTvBtn, "请输入手机号码");
        type(r, R.id.regPhoneEt, "23800000000");
        clickToasts(r, R.id.regTvBtn, "手机格式不正确");
        type(r, R.id.regPhoneEt, "13800000000");
        clickToasts(r, R.id.regTvBtn, "密码不能为空");
        type(r, R.id.pwdEt, "abc123");
        clickToasts(r, R.id.regTvBtn, "请先阅读隐私政策");
        tick(r);
        // 13800000000 is in the seed data, so registering it again is refused.
        clickToasts(r, R.id.regTvBtn, "该手机号已注册");
        assertFalse(r.isFinishing());
    }

    @Test
    public void smsCodeLoginFromTheSelectScreen() throws Exception {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        Intent intent = clickOpens(select, R.id.goLoginTv, LoginAndRegActivity.class);
        select.finish();
        // The intent that the select screen sent builds the next screen, so its extras decide the
        // layout checked below: login shown, register hidden.
        LoginAndRegActivity a = Robolectric.buildActivity(LoginAndRegActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, visibility(a, R.id.loginLinear));
        assertEquals(View.GONE, visibility(a, R.id.regLinear));

        final String tel = "13700000002";
        type(a, R.id.loginPhoneEt, tel);
        clickToasts(a, R.id.getCodeTv, "验证码已发送");
        TextView getCode = a.findViewById(R.id.getCodeTv);
        // Right after the send the view is disabled and shows 300秒, so a 300-second countdown has
        // started and its first tick has run.
        assertFalse(getCode.isEnabled());
        assertEquals("300秒", getCode.getText().toString());

        // The server gives out the code it sent to this phone; appending 0 makes a code that
        // differs from it.
        String code = server.smsCode(tel);
        tick(a);
        type(a, R.id.codeEt, code + "0");
        clickToasts(a, R.id.loginTvBtn, "验证码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.codeEt, code);
        click(a, R.id.loginTvBtn);
        waitFor(a::isFinishing);
        assertEquals(server.userId(tel), CacheToDisk.getUid());

        // After 299 more seconds 1秒 is left; one more second reaches the end, which enables the
        // view again and puts back its first text 获取验证码.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertEquals("1秒", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void anHttpErrorClosesEachRequestAndKeepsTheScreen() throws Exception {
        // failWith makes the path answer HTTP 500 until the next reset; on the login screens the
        // only sign is the progress dialog closing, which closes() waits for.
        server.failWith("/jeecg-boot/app/base/loginPwd", 500);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.loginPhoneEt, "13800000000");
        type(a, R.id.pwdEt, "123456");
        tick(a);
        click(a, R.id.loginTvBtn);
        closes();
        assertFalse(a.isFinishing());

        server.failWith("/jeecg-boot/app/base/register", 500);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.regPhoneEt, "13700000001");
        type(r, R.id.pwdEt, "abc123");
        tick(r);
        // Unlike login, a failed register shows a toast.
        clickToasts(r, R.id.regTvBtn, "注册失败");
        assertFalse(r.isFinishing());

        server.failWith("/jeecg-boot/app/base/sendCode", 500);
        server.failWith("/jeecg-boot/app/base/loginTel", 500);
        LoginAndRegActivity c = Robolectric.buildActivity(LoginAndRegActivity.class).setup().get();
        type(c, R.id.loginPhoneEt, "13800000000");
        click(c, R.id.getCodeTv);
        closes();
        tick(c);
        type(c, R.id.codeEt, "123456");
        click(c, R.id.loginTvBtn);
        closes();
        assertFalse(c.isFinishing());
        assertFalse(MyApplication.isLogin(c));
    }

    @Test
    public void smsCodeChecksComeBeforeTheCountdownAndTheLogin() throws Exception {
        LoginAndRegActivity a = Robolectric.buildActivity(LoginAndRegActivity.class).setup().get();
        TextView getCode = a.findViewById(R.id.getCodeTv);
        clickToasts(a, R.id.getCodeTv, "请输入手机号码");
        // Ten digits, so the format check fails.
        type(a, R.id.loginPhoneEt, "1370000000");
        clickToasts(a, R.id.getCodeTv, "手机格式不正确");
        // Both refusals come before any request, so no countdown started and the view keeps its
        // first text.
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        type(a, R.id.loginPhoneEt, "13700000002");
        clickToasts(a, R.id.loginTvBtn, "请先阅读隐私政策");
        tick(a);
        clickToasts(a, R.id.loginTvBtn, "请输入验证码");
        // The refused login created no account for this phone.
        assertNull(server.userId("13700000002"));
    }

    @Test
    public void settingsFromTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_mine switches to the mine tab, which holds the settings row.
        click(main, R.id.rl_mine);
        Intent intent = clickOpens(main, R.id.settingRL, SettingActivity.class);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        SettingActivity s = c.get();
        // With nobody logged in, the settings screen hides both the delete-account and logout
        // entries.
        assertEquals(View.GONE, visibility(s, R.id.logoutTv));
        assertEquals(View.GONE, visibility(s, R.id.exitLoginTv));

        PushActivity push = Robolectric.buildActivity(PushActivity.class,
                clickOpens(s, R.id.pushLinear, PushActivity.class)).setup().get();
        click(push, R.id.backImg);
        assertTrue(push.isFinishing());
        clickToasts(s, R.id.netWorkLinear, "网络状态良好");
        clickToasts(s, R.id.aboutLinear, "无需更新版本");
        assertEquals("http://app.example/xy", clickOpens(s, R.id.yhxyLinear, WebActivity.class).getStringExtra("url"));
        assertEquals("http://app.example/mmbht", clickOpens(s, R.id.yszcLinear, WebActivity.class).getStringExtra("url"));

        // 退出登录 logs out on the phone alone.
        logIn("13800000000", "123456");
        // Pausing and resuming makes the screen show the entries for the new login state.
        c.pause().resume();
        assertEquals(View.VISIBLE, visibility(s, R.id.logoutTv));
        assertEquals(View.VISIBLE, visibility(s, R.id.exitLoginTv));
        click(s, R.id.exitLoginTv);
        assertFalse(MyApplication.isLogin(s));
        assertEquals(View.GONE, visibility(s, R.id.exitLoginTv));
        // Logging out leaves the account on the server with uid 1.
        assertEquals("1", server.userId("13800000000"));

        // 注销 removes the account on the server too; a refusal keeps the user logged in.
        CacheToDisk.setUid("999");
        // The server knows no user 999, so deleting fails and the cached uid must survive the
        // refusal.
        c.pause().resume();
        clickToasts(s, R.id.logoutTv, "注销失败");
        assertEquals("999", CacheToDisk.getUid());
        // With the real account logged in again, deleting succeeds: the screen closes, the login
        // is cleared and the server forgets the phone.
        logIn("13800000000", "123456");
        clickToasts(s, R.id.logoutTv, "注销成功");
        assertTrue(s.isFinishing());
        assertFalse(MyApplication.isLogin(s));
        assertNull(server.userId("13800000000"));
    }
}
