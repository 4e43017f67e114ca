/*
 * Starts WebActivity under Robolectric with different intent extras and checks what it shows: the
 * url extra is what the WebView loads, bangTitle fills the title bar, the back view finishes the
 * activity, and has_titlebar set to false hides the title bar.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravadex.mamabang.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppTestBase {

    /**
     * Points the intent at WebActivity and runs it through setup, so each call gives a fresh
     * instance that is already created, started and resumed.
     */
    private WebActivity start(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class,
                intent.setClass(MyApplication.application, WebActivity.class)).setup().get();
    }

    @Test
    public void loadsTheUrlUnderTheTitle() {
        WebActivity activity = start(new Intent().putExtra("url", "http://docs.example/privacy")
                .putExtra("bangTitle", "隐私政策"));
        assertEquals("http://docs.example/privacy",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());

        activity = start(new Intent().putExtra("url", "http://docs.example/").putExtra("has_titlebar", false));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());
    }
}
