/*
 * Adds a MallFragment to MainActivity and checks the views it fills from fetched data: banner
 * pages, toolbox entries, the section list, and the screen a toolbox tap starts. The second test
 * remakes the fragment's view by detach and attach, which fetches again. It checks that a repeat
 * fetch adds nothing twice, that a failed index request leaves lvSection without an adapter, and
 * that a late answer after the activity is destroyed throws nothing.
 */
package com.dravadex.mamabang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dravadex.mamabang.AppTestBase;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MallFragmentTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void mallShowsServerDataAndRoutesToolboxTaps() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MallFragment mall = new MallFragment();
        // commitNow makes the fragment's view at once; lvSection gets an adapter only when the
        // fetched data arrives, so that marks the end of loading.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_fragmentContent, mall).commitNow();
        waitFor(() -> mall.lvSection.getAdapter() != null);

        // seed.json: 3 banners; 6 toolbox items, shown from the second; a section of 3 under the header
        assertEquals(3, ((ViewPager) mall.convenientBanner.getChildAt(0)).getAdapter().getCount());
        // The toolbox skips the first of its six items, so child 0 holds the second and child 4
        // the sixth.
        assertEquals(5, mall.llToolbox.getChildCount());
        assertEquals("商品分类", text(mall.llToolbox.getChildAt(0), R.id.tv_toolbox));
        assertEquals("育儿指南", text(mall.llToolbox.getChildAt(4), R.id.tv_toolbox));
        // Position 0 is the section header and positions 1 to 3 its items, so row 1 is the first
        // item.
        assertEquals(1 + 3, mall.lvSection.getAdapter().getCount());
        View row = mall.lvSection.getAdapter().getView(1, null, mall.lvSection);
        assertEquals("妈妈精选", text(row, R.id.tv_section_title));
        assertEquals("孕妇叶酸片", text(row, R.id.tv_section_item));

        shadowOf(activity).clearNextStartedActivities();
        mall.llToolbox.getChildAt(0).performClick(); // mamabang://app/products
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Makes the fragment's view anew, which fetches again. */
    private static void newView(FragmentManager fm, MallFragment mall) {
        fm.beginTransaction().detach(mall).commitNow();
        fm.beginTransaction().attach(mall).commitNow();
    }

    @Test
    public void newViewsFillOnceAndErrorsOrLateAnswersCrashNothing() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        MallFragment mall = new MallFragment();
        fm.beginTransaction().add(R.id.fl_fragmentContent, mall).commitNow();
        waitFor(() -> mall.lvSection.getAdapter() != null);
        newView(fm, mall);
        waitFor(() -> mall.lvSection.getAdapter() != null);
        assertEquals(1 + 3, mall.lvSection.getAdapter().getCount());
        assertEquals(3, ((ViewPager) mall.convenientBanner.getChildAt(0)).getAdapter().getCount());

        server.failWith("/api/baichuan/mobile/v1/index", 500);
        newView(fm, mall);
        settle();
        assertNull(mall.lvSection.getAdapter());

        // The server holds the answer until the activity is gone.
        server.reset();
        // Holding the server's lock while the view is recreated and the activity destroyed keeps
        // the request from being answered in between; the test then passes only if delivering that
        // late answer during settle throws nothing.
        synchronized (server) {
            newView(fm, mall);
            controller.pause().stop().destroy();
        }
        settle();
    }
}
