package com.dravadex.mamabang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.AppServer;

/** Runs the app against one stand-in server on this machine, reset to its seed data for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static AppServer server;

    @Before
    public void startServer() throws Exception {
        // One server is kept for every test in the process. The base url is set before any
        // activity is built.
        if (server == null) {
            server = new AppServer();
            server.start();
            System.setProperty("mamabang.baseUrl", server.url());
        }
        // Each test starts from the seed data.
        server.reset();
        // ButterKnife turns clicks off until a posted runnable runs; a test that ended before it
        // ran would leave them off for the next one.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        // The field is static, so the receiver is null.
        clicksEnabled.setBoolean(null, true);
    }

    /** Runs the main looper, where the answers arrive, until cond holds. */
    protected void waitFor(Callable<Boolean> cond) throws Exception {
        // Gives up after 10 s. The sleep lets the network thread answer, and idle then runs the
        // callbacks it posted.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** Runs the main looper until the progress dialog that shows now has closed. */
    protected void closes() throws Exception {
        // Must follow the click that shows the dialog, or the latest dialog may be an older,
        // already closed one.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
    }

    /** Lets an answer that shows nothing arrive and be handled. */
    protected void settle() throws Exception {
        // A fixed wait, as there is nothing visible to wait on.
        Thread.sleep(300);
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the phone if the server doesn't know it, then caches its uid and user as a login does. */
    protected String logIn(String tel, String password) throws Exception {
        if (server.userId(tel) == null) {
            // Runs the request on the test thread, outside the screens.
            NetManager.registerNew(tel, Utils.md5(password)).execute();
        }
        // Hashes the password with the same md5 that the app uses.
        UserBean user = NetManager.loginPwd(tel, Utils.md5(password)).execute().body().getResult().getUser();
        CacheToDisk.setUid("" + user.getId());
        CacheToDisk.setUserInfo(MyApplication.application, user);
        return "" + user.getId();
    }
}
