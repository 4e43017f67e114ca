/*
 * Exercises the splash screen's first-start consent flow. On a first start a dialog shows a text
 * with two clickable links, each opening WebActivity with a url extra. Its confirm button records
 * the choice in the NB_FIRST_START preferences, starts MainActivity and finishes; its return
 * button only finishes. Once the FIRST_START flag is false, no dialog shows and MainActivity
 * starts after a one-second delay on the main looper.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dravadex.mamabang.ui.activity.IndexActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


public class IndexActivityTest extends AppTestBase {

    /**
     * Returns the dialog the splash showed during setup, and fails unless that dialog is still
     * showing.
     */
    private AlertDialog firstStart(IndexActivity activity) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingStoresTheFlagAndOpensMain() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AlertDialog dialog = firstStart(activity);

        TextView text = dialog.findViewById(R.id.text);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(2, spanned.getSpans(0, text.length(), ClickableSpan.class).length);
        // Characters 57 to 63 hold the six-character agreement link; the second link is then read
        // from characters 64 to 70.
        assertEquals("《用户协议》", spanned.subSequence(57, 63).toString());
        spanned.getSpans(57, 63, ClickableSpan.class)[0].onClick(text);
        // getNextStartedActivity removes the intent it returns, so each intent is read right after
        // its own click to keep the two apart.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        spanned.getSpans(64, 70, ClickableSpan.class)[0].onClick(text);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://docs.example/agreement/", agreement.getStringExtra("url"));
        assertEquals("http://docs.example/privacy", privacy.getStringExtra("url"));

        dialog.findViewById(R.id.but_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default of true comes back only if nothing was stored, so false proves that the
        // confirm button wrote the flag.
        assertFalse(activity.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE)
                .getBoolean("FIRST_START", true));
    }

    @Test
    public void decliningClosesTheSplash() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        firstStart(activity).findViewById(R.id.but_return).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterStartOpensMainAfterOneSecond() {
        // Writing false before the activity is built makes this a later start rather than a first
        // one.
        MyApplication.application.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_START", false).apply();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing has started before this point; running the main looper one second forward fires
        // the delayed start.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
