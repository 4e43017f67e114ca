package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.TbUser;
import com.dravadex.mamabang.ui.activity.FaBuActivity;
import com.dravadex.mamabang.ui.activity.HomeArticleDetailActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.utils.HomeTopUtil;
import com.taro.headerrecycle.adapter.HeaderRecycleViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/** The home feed and the article detail, through MainActivity's home tab. */
public class HomeFeedTest extends AppTestBase {

    /**
     * The three head-card article titles, in the order the card shows them, compared as one list.
     */
    private static final int[] HEAD = {R.id.tv_home_head_dayZS_title1, R.id.tv_home_head_dayZS_title2, R.id.tv_home_head_dayZS_title3};
    /**
     * The head card's cycle figures in order: phase, what is counted to, and the days left.
     */
    private static final int[] CYCLE = {R.id.tv_home_head_left_bigText, R.id.tv_home_head_right_title, R.id.tv_home_head_right_centerText};

    private MainActivity a;
    private RecyclerView rv;
    /** Answers the feed has bound: each one calls notifyDataSetChanged once. */
    private final int[] answers = {0};

    private void start() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = a.findViewById(R.id.recyclerview);
        // Registered after setup, so only answers bound from here on are counted by fetches.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        // Returns once the head answer is bound, since the first head title is empty until then.
        waitFor(() -> text(a, R.id.tv_home_head_dayZS_title1).length() > 0);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A view missing from the current layout reads as empty, so waits keep polling instead of
        // throwing.
        return v == null ? "" : v.getText().toString();
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> list = new ArrayList<>();
        for (int id : ids) list.add(text(a, id));
        return list;
    }

    /** Does the action and waits until at least n more answers were bound. */
    private void fetches(int n, Runnable action) throws Exception {
        // The goal is taken before the action, so answers bound while it runs still count.
        int goal = answers[0] + n;
        action.run();
        waitFor(() -> answers[0] >= goal);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the refresh layout's finish delay
    }

    /** A finger drag on the refresh layout, between fractions of its height. */
    private void drag(float from, float to) {
        View v = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // For example, a drag from 0.1 to 0.9 on an 800 px tall layout moves from y 80 to 720 in
        // ten steps of 64.
        float x = v.getWidth() / 2f, y0 = v.getHeight() * from, y1 = v.getHeight() * to;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart; the up at 110 ms comes after the last move at 100 ms.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** Taps the content group's header (just below the head card). */
    private void tapContentHeader() throws Exception {
        // Scrolling to the top first lays position 2 out from there, so findViewByPosition(2)
        // finds the header view.
        rv.scrollToPosition(0);
        idle();
        rv.scrollToPosition(2);
        idle();
        // One header click asks for one page, which binds as one answer.
        fetches(1, () -> rv.getLayoutManager().findViewByPosition(2).performClick());
    }

    /** Title and summary of each content article in the feed, as the fragment binds them. */
    private List<String[]> content() {
        List<String[]> list = new ArrayList<>();
        RecyclerView.Adapter<HeaderRecycleViewHolder> adapter = (RecyclerView.Adapter) rv.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // A fresh holder is bound for every position, so articles scrolled off screen are read
            // too.
            HeaderRecycleViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(p));
            adapter.bindViewHolder(h, p);
            View title = h.getView(R.id.iv_item_home_content_daren_title);
            // Only content items carry this title view; heads and headers are skipped.
            if (title != null) {
                list.add(new String[]{((TextView) title).getText().toString(),
                        ((TextView) h.getView(R.id.tv_item_home_content_right_title)).getText().toString()});
            }
        }
        return list;
    }

    @Test
    public void homeFeed() throws Exception {
        start();
        // No user: the first three 备孕 articles; today taken as day 1 of a 28-day cycle.
        assertEquals(Arrays.asList("备孕前三个月该做什么", "备孕期间的饮食清单", "如何算出排卵日"), texts(a, HEAD));
        assertEquals(Arrays.asList("月经期", "距离排卵日还有", "14"), texts(a, CYCLE));
        a.findViewById(R.id.uploadImg).performClick();
        assertEquals("请先登录用户在发布...", ShadowToast.getTextOfLatestToast());

        // Pull down at the top: the head and a content page again.
        fetches(2, () -> drag(0.1f, 0.9f));
        // More pages by the header, until 育儿 (whose fifth article has no body) came twice with
        // four or more: articles without content are dropped.
        for (int i = 0; i < 40 && content().stream().filter(c -> c[0].equals("宝宝大运动发育参考")).count() < 2; i++) {
            tapContentHeader();
        }
        for (String[] c : content()) {
            // No shown article may have an empty summary or a title marked 未完成.
            assertFalse(c[0], c[1].isEmpty() || c[0].contains("未完成"));
        }

        // Scrolling to the bottom loads a page, and pulling up there one more.
        rv.scrollToPosition(0);
        idle();
        // The list must be longer than the screen, or scrolling down could not reach a new bottom.
        assertTrue(rv.canScrollVertically(1));
        // Two answers: one page from reaching the bottom and one from the pull-up there.
        fetches(2, () -> {
            rv.scrollBy(0, 1000000);
            drag(0.9f, 0.1f);
        });

        // Status 1: the figures from the user's begin date (16 days ago: fertile, 12 days to the
        // period); logged in, the publish button opens FaBuActivity.
        String uid = logIn("13800000000", "123456");
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DAY_OF_MONTH, -16);
        NetManager.setUserInfo(new TbUser(Integer.valueOf(uid), HomeTopUtil.date2String(begin.getTime()), null, null, "1")).execute();
        logIn("13800000000", "123456");
        start();
        // Day 16 of 28: ovulation on day 14, fertile up to day 18, so 28 - 16 = 12 days to the
        // period.
        assertEquals(Arrays.asList("易孕期", "距离下次月经还有", "12"), texts(a, CYCLE));
        a.findViewById(R.id.uploadImg).performClick();
        // Logged in, the button starts FaBuActivity instead of showing the login toast.
        assertEquals(FaBuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Status 3: the head articles are 育儿 ones.
        logIn("13900000000", "123456");
        start();
        assertEquals(Arrays.asList("宝宝第一口辅食吃什么", "让宝宝睡整觉的方法", "一岁内的疫苗时间表"), texts(a, HEAD));
    }

    private HomeArticleDetailActivity open(View article) throws Exception {
        article.performClick();
        // The click only records the intent; the detail activity is then built from it here.
        Intent intent = shadowOf(a).getNextStartedActivity();
        HomeArticleDetailActivity d = Robolectric.buildActivity(HomeArticleDetailActivity.class, intent).setup().get();
        waitFor(() -> text(d, R.id.tv_title).length() > 0);
        return d;
    }

    @Test
    public void articleDetail() throws Exception {
        start();
        HomeArticleDetailActivity d = open(a.findViewById(R.id.rl_knowledge1));
        assertEquals(Arrays.asList("备孕前三个月该做什么", "妈妈帮编辑部", "2024-03-02 09:30", "妈妈帮编辑部"),
                texts(d, R.id.tv_title, R.id.tv_author, R.id.tv_time, R.id.title));
        TextView body = d.findViewById(R.id.tv_content);
        assertTrue(body.getText().toString().contains("提前三个月开始每天补充叶酸0.4毫克"));
        ImageSpan[] pictures = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class);
        assertEquals(1, pictures.length);
        // The span's drawable has zero height until the picture has loaded.
        waitFor(() -> pictures[0].getDrawable().getBounds().height() > 0); // the picture came and takes room
        String html = shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The web view gets the article's HTML as data, with the picture path left in it.
        assertTrue(html, html.startsWith("<p>备孕从<b>孕前检查</b>") && html.contains("/img/solid/F8BBD0.png"));
        d.findViewById(R.id.iv_back).performClick();
        assertTrue(d.isFinishing());

        // A content article opens the same way.
        while (content().isEmpty()) {
            tapContentHeader();
        }
        // Position 3 is the first content article, just below the header at 2.
        rv.scrollToPosition(3);
        idle();
        View item = rv.getLayoutManager().findViewByPosition(3);
        String title = ((TextView) item.findViewById(R.id.iv_item_home_content_daren_title)).getText().toString();
        assertEquals(title, text(open(item), R.id.tv_title));
    }

    @Test
    public void pullToRefreshReplacesTheArticles() throws Exception {
        start();
        // More than four means at least two pages have been appended.
        while (content().size() <= 4) {
            tapContentHeader();
        }
        rv.scrollToPosition(0);
        settle();
        fetches(2, () -> drag(0.1f, 0.9f));
        // A refresh replaces the appended pages instead of adding to them.
        assertTrue(content().size() <= 4); // one page holds at most four
    }

    @Test
    public void titleBarHidesOnceTheListScrollsPastTheHead() throws Exception {
        start();
        // Twenty articles make the list long enough to scroll well past the head.
        while (content().size() < 20) {
            tapContentHeader();
        }
        rv.scrollToPosition(0);
        idle();
        rv.scrollBy(0, 1000000);
        View bar = a.findViewById(R.id.ll_title_ss);
        assertTrue(bar.getHeight() > 0);
        // The bar is moved up by exactly its own height, which is more than zero.
        assertEquals(-bar.getHeight(), bar.getTranslationY(), 0);
    }

    @Test
    public void headWithTwoArticles() throws Exception {
        // The server's article list is reached by reflection to change what it answers.
        Field articles = AppServer.class.getDeclaredField("articles");
        articles.setAccessible(true);
        ((List<?>) articles.get(server)).subList(2, 4).clear(); // 备孕 keeps two
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the cycle figures, which must show even though the head has fewer than three
        // articles.
        waitFor(() -> text(a, R.id.tv_home_head_right_title).length() > 0);
        assertEquals("月经期", text(a, R.id.tv_home_head_left_bigText));
    }

    @Test
    public void httpErrorsAndScreensLeftBeforeTheAnswer() throws Exception {
        Intent open = new Intent(MyApplication.application, HomeArticleDetailActivity.class).putExtra("id", 1);
        // With the detail answering 500, the screen must stay blank and not crash.
        server.failWith("/jeecg-boot/app/base/articleDetail", 500);
        HomeArticleDetailActivity d = Robolectric.buildActivity(HomeArticleDetailActivity.class, open).setup().get();
        settle();
        assertEquals("", text(d, R.id.tv_title));

        // The server holds the answers until the home feed and an article (with a picture) are left.
        server.reset();
        // Holding the server's lock keeps both answers back while the screens are created and
        // destroyed; settle then delivers them to screens already gone, which must not throw.
        synchronized (server) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(HomeArticleDetailActivity.class, open).setup().pause().stop().destroy();
        }
        settle();
    }
}
