/*
 * Checks the community tab of MainActivity under Robolectric with native graphics: paging and
 * refreshing its topic list through finger drags on the refresh layout, publishing a topic with
 * bold text and a picked image, showing a topic image full screen, and the list on an HTTP error.
 * Each test first calls openCommunity, which builds MainActivity, switches to the tab and stores
 * the fragment's view and list in fields that pull and row then read. Pictures are solid-colour
 * PNGs from the test server, so a loaded image is checked by its centre pixel.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.ui.activity.FaBuActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.ShowImgActivity;
import com.dravadex.mamabang.ui.fragment.MMBangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** The community tab: its topic list, publishing a topic, and the image viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest extends AppTestBase {

    /**
     * Set by openCommunity and read by pull, row and the tests, so openCommunity must run first in
     * each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    /** Opens the community tab and waits for its first page. */
    private void openCommunity(int rows) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.rl_mall));
        // The tab's view is found by fragment type; if no MMBangFragment is attached, tab stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MMBangFragment) {
                tab = f.getView();
            }
        }
        list = tab.findViewById(R.id.lv_section);
        // rows is the expected first page: 10 from the seed data, or 0 when the request fails,
        // which holds at once.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Drags a finger down (dy > 0) or up across the refresh layout. */
    private void pull(float dy) {
        View layout = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A pull up starts lower on the screen: dy of -400 starts at y 450 and ends at 50, so both
        // directions stay at positive y.
        float y = dy > 0 ? 50 : 50 - dy;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Four equal moves cover the whole drag; a dy of 400 from y 50 passes 150, 250, 350 and
        // 450.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 100, y + dy, 0));
        // The fragment ends the pulled state after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The laid-out row at a position, scrolled into view. */
    private View row(int position) {
        // The idle lets the list lay out and bind the row; an unbound position has no holder, and
        // the call below would then throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view; bound views take one tap per frame, so the frame is let run. */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for Glide to put a picture into the view and returns its centre pixel. */
    private int picture(ImageView view) throws Exception {
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The mask drops alpha so the pixel compares with a 0xRRGGBB value, e.g. 0x3366CC for the
        // image named 3366CC.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void topicListPagesAndRefreshes() throws Exception {
        openCommunity(10);
        assertEquals("月经推迟一周了", text(row(0), R.id.tv_title));
        assertEquals("不敢测，好忐忑，大家都是什么时候测的？", text(row(0), R.id.tv_content));

        row(9); // a pull up loads more only at the bottom of the list
        pull(-400);
        // The second page adds 2 topics, making 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("备孕第二个月，大家都吃叶酸了吗", text(row(10), R.id.tv_title));
        assertEquals("宝宝六个月了，分享一下辅食经验", text(row(11), R.id.tv_title));

        row(11);
        pull(-400);
        // The third page is empty: a toast shows and the count stays 12.
        waitFor(() -> "没有更多数据了...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        row(0);
        pull(400);
        // Pulling down reloads the first page, so the 12 rows become 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("月经推迟一周了", text(row(0), R.id.tv_title));
    }

    @Test
    public void publishedTopicWithBoldTextAndImageLeadsTheList() throws Exception {
        // Publishes as this account, which logIn caches before the main screen is built.
        logIn("13700000002", "123456");
        openCommunity(10);
        click(tab.findViewById(R.id.uploadImg));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FaBuActivity.class.getName(), open.getComponent().getClassName());
        FaBuActivity fabu = Robolectric.buildActivity(FaBuActivity.class, open).setup().get();
        EditText title = fabu.findViewById(R.id.et_title);
        EditText body = fabu.findViewById(R.id.et_content);
        View publish = fabu.findViewById(R.id.tv_fabu);

        // The title is checked before the body, each with its own toast, and nothing is published.
        click(publish);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("第一次发帖");
        click(publish);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The bold button toggles: on for 加粗 and off for 普通, so only the first word should get a
        // bold span.
        click(fabu.findViewById(R.id.btn_bold));
        body.append("加粗");
        click(fabu.findViewById(R.id.btn_bold));
        body.append("普通");

        click(fabu.findViewById(R.id.btn_img));
        ShadowActivity.IntentForResult pick = shadowOf(fabu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = File.createTempFile("picked", ".png");
        png.deleteOnExit();
        try (InputStream in = new URL(server.url() + "/img/solid/3366CC.png").openStream()) {
            Files.copy(in, png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The picker answers with a file uri to a local copy of the 3366CC image, which the screen
        // puts into the body as one ImageSpan.
        shadowOf(fabu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> body.getText().getSpans(0, body.length(), ImageSpan.class).length == 1);

        click(publish);
        waitFor(fabu::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        row(0);
        pull(400);
        waitFor(() -> text(row(0), R.id.tv_title).equals("第一次发帖"));
        View row = row(0);
        Spanned content = (Spanned) ((TextView) row.findViewById(R.id.tv_content)).getText();
        // Each image span sits on an object-replacement character U+FFFC, which is removed so that
        // only the typed words are compared.
        assertEquals("加粗普通", content.toString().replace("\uFFFC", ""));
        StyleSpan[] bold = content.getSpans(0, content.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("加粗", content.subSequence(content.getSpanStart(bold[0]), content.getSpanEnd(bold[0])).toString());
        assertEquals(0x3366CC, picture((ImageView) row.findViewById(R.id.iv_img)));
    }

    @Test
    public void tapOnTopicImageShowsItFullScreen() throws Exception {
        openCommunity(10);
        // The topic in row 1 has no image and hides the view; the one in row 2 has an image.
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_img).getVisibility());
        View image = row(2).findViewById(R.id.iv_img);
        click(image);
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowImgActivity.class.getName(), show.getComponent().getClassName());
        // The tap passes the image address in the imgurl extra.
        assertEquals(server.url() + "/img/solid/AED581.png", show.getStringExtra("imgurl"));
        ShowImgActivity viewer = Robolectric.buildActivity(ShowImgActivity.class, show).setup().get();
        assertEquals(0xAED581, picture((ImageView) viewer.findViewById(R.id.img)));
    }

    @Test
    public void httpErrorAndAnEmptyPageAfterLeaving() throws Exception {
        server.failWith("/jeecg-boot/app/base/topics", 500);
        openCommunity(0);
        // No rows arrive to wait for, so settle gives the failed answer time to be handled before
        // the count is checked.
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        // The server holds the empty third page until the screen is left.
        server.reset();
        openCommunity(10);
        row(9);
        pull(-400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(11);
        // The toast is awaited after destroy, so the late empty page must still be handled once
        // the screen is gone.
        synchronized (server) {
            pull(-400);
            controller.pause().stop().destroy();
        }
        waitFor(() -> "没有更多数据了...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
