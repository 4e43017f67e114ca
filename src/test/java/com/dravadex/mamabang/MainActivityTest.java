/*
 * Checks MainActivity's tab switching and its back handling. shown() finds the single BaseFragment
 * that is not hidden, so each tab click or selectTab extra is judged by which fragment shows,
 * whether the tab was picked at creation or by a later intent. Back must be pressed twice within
 * three seconds to finish the activity.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.fragment.BaseFragment;
import com.dravadex.mamabang.ui.fragment.IndexFragment;
import com.dravadex.mamabang.ui.fragment.MMBangFragment;
import com.dravadex.mamabang.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTestBase {

    /**
     * Idles first so that fragment transactions posted by a click are committed before the
     * fragments are inspected. Fails if more than one BaseFragment is visible, and returns null if
     * none is.
     */
    private Fragment shown(MainActivity activity) {
        idle();
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof IndexFragment);
        activity.findViewById(R.id.rl_mall).performClick();
        assertTrue(shown(activity) instanceof MMBangFragment);
        activity.findViewById(R.id.rl_mine).performClick();
        assertTrue(shown(activity) instanceof MineFragment);
        activity.findViewById(R.id.iv_index).performClick();
        assertTrue(shown(activity) instanceof IndexFragment);
    }

    @Test
    public void selectTabExtraPicksTheTab() {
        // Extra 3 selects the mine tab and, further down, 2 selects the mall tab. The second value
        // arrives through newIntent on the running activity, so it is handled without building the
        // activity again.
        Intent intent = new Intent(MyApplication.application, MainActivity.class).putExtra("selectTab", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof MineFragment);
        controller.newIntent(new Intent().putExtra("selectTab", 2));
        assertTrue(shown(activity) instanceof MMBangFragment);
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(activity);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // After three seconds the first press has expired, so the next press shows the toast again
        // instead of leaving.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Clearing the toasts makes the next assertion see a toast raised by the second press, not
        // the one left from the first.
        ShadowToast.reset();
        pressBack(activity);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private void pressBack(MainActivity activity) {
        // Both halves of a key press are sent, so the activity sees a complete press whichever of
        // the two events it acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
