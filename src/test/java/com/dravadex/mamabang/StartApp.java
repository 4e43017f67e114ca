/*
 * Resolves the launcher from the package manager instead of naming it, builds it, and then builds
 * whatever activity the splash starts once the dialog is accepted. show prints the visible text
 * depth-first and renders the view tree into an ARGB bitmap written as a PNG. The five-second loop
 * runs on wall-clock time, sleeping while idling the main looper, so background network replies
 * can arrive and their callbacks can run before the last capture.
 */
package com.dravadex.mamabang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on its host: launches the manifest's launcher activity against the stand-in
 * server, agrees to the privacy dialog, and prints the text of each screen it reaches, with a PNG
 * of each under target/start/. Not a test: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.application.getPackageName());
        // get(0) throws if the manifest declares no launcher activity.
        ResolveInfo info = MyApplication.application.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        show("1-splash", splash.getWindow().getDecorView());

        Dialog dialog = ShadowDialog.getLatestDialog();
        show("2-privacy-dialog", dialog.getWindow().getDecorView());
        // Accepting the dialog is what makes the splash start the next activity; if it started
        // none, next below is null and the build fails.
        dialog.findViewById(R.id.but_ok).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        final Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        show("3-main", main.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printText(root);
        // A view that has not been laid out reports width and height 0, so a 1080 by 1920 canvas
        // is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new ARGB bitmap starts transparent, so it is filled white first.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/start");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private void printText(View view) {
        // A view that is invisible or gone is skipped along with its entire subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
