/*
 * Home list screen built on a RecyclerView with two groups: group 0 holds one head item from a
 * status-based article request, and group 1 holds a growing list of articles fetched with random
 * parameters. initView wires pull-to-refresh, load-more, the upload button and a scroll listener
 * that slides the title bar and asks for more near the bottom, and initList creates the adapter
 * over the shared group lists. Network callbacks refill headList or append to contentList and then
 * notify the adapter. HeaderAdapterOption maps each position to a view type, a layout and a
 * binding method.
 */
package com.dravadex.mamabang.ui.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.bean.IndexArticleBean;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.ui.activity.FaBuActivity;
import com.dravadex.mamabang.ui.activity.HomeArticleDetailActivity;
import com.dravadex.mamabang.utils.HomeTopUtil;
import com.dravadex.mamabang.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taro.headerrecycle.adapter.HeaderRecycleAdapter;
import com.taro.headerrecycle.adapter.HeaderRecycleViewHolder;
import com.taro.headerrecycle.stickerheader.StickHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndexFragment extends BaseFragment {

    /**
     * View fields are package-private because the companion binding class assigns them directly
     * and nulls them on unbind.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    LinearLayout llTitleSs;
    TextView tvHomeTopSearchText;
    LinearLayout llHomeTopSearch;
    ImageView ivHomeTopSignIn;
    ImageView uploadImg;
    private String searchUrl = "";
    private HeaderRecycleAdapter<Object, String> adapter;
    /**
     * headHeight is 1130 dp in pixels, the scroll distance after which the title starts moving up.
     * It is computed at construction, so MyApplication.application must already be set. allY sums
     * vertical scroll, and topHeight is the measured title bar height, 0 until the first layout.
     */
    int headHeight = SystemUtil.dip2px(MyApplication.application, 1130), allY, topHeight;
    /**
     * Group order matters: index 0 is the head group and 1 the content group, matching the
     * groupPos checks in HeaderAdapterOption and the keys of mHeaderMap.
     */
    LinkedList<List<Object>> mGroupList = new LinkedList<>();
    ArrayMap<Integer, String> mHeaderMap = new ArrayMap<>();
    /**
     * These are the same list objects held in mGroupList, so filling them in place and notifying
     * the adapter is enough to show new data.
     */
    List<Object> headList = new ArrayList<>();
    List<Object> contentList = new ArrayList<>();
    /**
     * Only set in initData; getNet and setHeadData read it, and null leaves both on their default
     * branch.
     */
    UserBean userBean;
    private String lastTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    private String action = "";

    @Override
    public void initView(View view) {
        super.initView(view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after 500 ms whether or not the requests below have
                // answered.
                refreshlayout.finishRefresh(500);
                contentList.clear();
                // Notifying right after the clear keeps the adapter from holding positions into
                // the emptied list until the new page arrives.
                adapter.notifyDataSetChanged();
                getNet(3);
                getContentData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only closes the footer; getContentData also calls finishLoadmore when its answer
                // arrives.
                refreshlayout.finishLoadmore(500);
                getContentData();
            }
        });
        uploadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user; otherwise only a short toast is shown.
                if (MyApplication.isLogin(getActivity())) {
                    FaBuActivity.start(getActivity());
                } else {
                    Toast.makeText(getContext(), "请先登录用户在发布...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Slide the title bar with the list, clamped between hidden and fully shown
                allY += dy;
                // n is the whole distance past headHeight, not this scroll step, and it is
                // subtracted on every event. With headHeight 3000, topHeight 150 and y 0: allY
                // 3040 gives y -40, then 3050 gives -90, then 3060 gives -150 after clamping.
                // Scrolling back to 2900 gives -50, and 2890 gives 0 after clamping.
                int n = allY - headHeight;
                int y = (int) llTitleSs.getTranslationY();
                if (allY > headHeight) {
                    y -= n;
                    if (y < -topHeight) {
                        y = -topHeight;
                    }
                } else {
                    y -= n;
                    if (y > 0) {
                        y = 0;
                    }
                }
                llTitleSs.setTranslationY(y);
                // The refresh layout is moved by the same translation as the title, plus a dip2px
                // offset.
                refreshLayout.setTranslationY(y + SystemUtil.dip2px(MyApplication.application, 0));

                // Another page is requested on every scroll event for which isSlideToBottom
                // reports true, apart from the load-more footer.
                if (SystemUtil.isSlideToBottom(recyclerView)) {
                    getContentData();
                }
            }
        });


        llTitleSs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first layout so topHeight is measured once. Before that it is 0,
                // and the clamp at -topHeight keeps the title at 0 past headHeight.
                llTitleSs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topHeight = llTitleSs.getHeight();
            }
        });
        refreshLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Runs once, on the first focus change in the tree, and resets the refresh
                // layout's translation.
                refreshLayout.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
                refreshLayout.setTranslationY(SystemUtil.dip2px(MyApplication.application, 0));
            }
        });

        // Creates adapter, which the listeners above use when they fire later.
        initList();


    }

    void initData() {
        userBean = CacheToDisk.getUserInfo(MyApplication.application);
    }


    /**
     * Requests head articles for one category chosen from the user's status. Status 2 and 3 each
     * map to their own label, while no user, an empty status, 1 or any other value keep the
     * default label. netType then holds one entry, so the random pick always takes index 0. On
     * code 200 the head group is replaced by one HomeHeadDataBean wrapping the result; on failure
     * the head is left as it was.
     */
    private void getNet(int n) {
        netType.clear();
        String ns = "备孕";
        if (userBean != null && !TextUtils.isEmpty(userBean.getStatus())) {
            if (!"1".equals(userBean.getStatus())) {
                if ("2".equals(userBean.getStatus())) {
                    ns = "月经";
                } else if ("3".equals(userBean.getStatus())) {
                    ns = "育儿";
                }
            }
        }
        netType.add(ns);
        MyApplication.getNetApi().getIndexArticle(n, netType.get(new Random().nextInt(netType.size()))).enqueue(new Callback<IndexArticleBean>() {
            @Override
            public void onResponse(Call<IndexArticleBean> call, Response<IndexArticleBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    headList.clear();
                    List<IndexArticleBean.ResultBean> result = response.body().getResult();
                    HomeHeadDataBean bean = new HomeHeadDataBean();
                    bean.setData(result);
                    headList.add(bean);
                    // setGroupList gets the same LinkedList again; the notify call is what makes
                    // the new head item show.
                    adapter.setGroupList(mGroupList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<IndexArticleBean> call, Throwable t) {

            }
        });
    }

    private void initList() {
        // Keys are group indexes, and the values become the headerName passed to setHeaderHolder.
        mHeaderMap.put(0, "head");
        mHeaderMap.put(1, "content");
        mGroupList.add(headList);
        mGroupList.add(contentList);

        adapter = new HeaderRecycleAdapter<>(getContext(), new HeaderAdapterOption(), mGroupList, mHeaderMap);
        recyclerview.setAdapter(adapter);
        // The decoration is built from the adapter, so it must follow the adapter's creation.
        StickHeaderItemDecoration decoration = new StickHeaderItemDecoration(adapter);
        recyclerview.addItemDecoration(decoration);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads both groups on first creation, after reading the cached user for its status.
        initData();
        getNet(3);
        getContentData();

    }

    /**
     * Binds the single head row: the top block depends on the user's status, and the three article
     * slots on the head request's result. Status 1 fills the phase, title and days-left texts
     * through HomeTopUtil from the user's begin time, allDays and days. Status 2 hides the left
     * texts and swaps the background, and status 3 changes nothing. With no user or status, the
     * same three texts are computed for today's date with 28 and 5.
     */
    private void setHeadData(HeaderRecycleViewHolder myViewHolder, HomeHeadDataBean data) {


        FrameLayout tv_home_head_img = (FrameLayout) myViewHolder.getView(R.id.tv_home_head_img);
        TextView tv_home_head_left_bigText = (TextView) myViewHolder.getView(R.id.tv_home_head_left_bigText);
        TextView tv_home_head_left_smallText = (TextView) myViewHolder.getView(R.id.tv_home_head_left_smallText);
        TextView tv_home_head_right_title = (TextView) myViewHolder.getView(R.id.tv_home_head_right_title);
        TextView tv_home_head_right_day = (TextView) myViewHolder.getView(R.id.tv_home_head_right_day);
        TextView tv_home_head_right_centerText = (TextView) myViewHolder.getView(R.id.tv_home_head_right_centerText);
        TextView tv_home_head_right_beiYunDay = (TextView) myViewHolder.getView(R.id.tv_home_head_right_beiYunDay);
        TextView tv_home_head_bottom_text = (TextView) myViewHolder.getView(R.id.tv_home_head_bottom_text);

        if (userBean != null && userBean.getStatus() != null && !TextUtils.isEmpty(userBean.getStatus())) {
            if ("1".equals(userBean.getStatus())) {
                tv_home_head_left_bigText.setText(HomeTopUtil.ovulatePhase(userBean.getBeginTime(), userBean.getAllDays(), userBean.getDays()));
                tv_home_head_right_title.setText(HomeTopUtil.ovulateCountTitle(userBean.getBeginTime(), userBean.getAllDays(), userBean.getDays()));
                tv_home_head_right_centerText.setText(HomeTopUtil.ovulateDaysLeft(userBean.getBeginTime(), userBean.getAllDays(), userBean.getDays()));

            }
            if ("2".equals(userBean.getStatus())) {
                tv_home_head_left_bigText.setVisibility(View.GONE);
                tv_home_head_left_smallText.setVisibility(View.GONE);
                tv_home_head_img.setBackground(getResources().getDrawable(R.drawable.baby_23));
            }
            if ("3".equals(userBean.getStatus())) {

            }
        } else {
            tv_home_head_left_bigText.setText(HomeTopUtil.ovulatePhase(HomeTopUtil.date2String(new Date()), 28, 5));
            tv_home_head_right_title.setText(HomeTopUtil.ovulateCountTitle(HomeTopUtil.date2String(new Date()), 28, 5));
            tv_home_head_right_centerText.setText(HomeTopUtil.ovulateDaysLeft(HomeTopUtil.date2String(new Date()), 28, 5));

        }

        tv_home_head_bottom_text.setText("bottomText");


        RelativeLayout rl_knowledge1 = (RelativeLayout) myViewHolder.getView(R.id.rl_knowledge1);
        RelativeLayout rl_knowledge2 = (RelativeLayout) myViewHolder.getView(R.id.rl_knowledge2);
        RelativeLayout rl_knowledge3 = (RelativeLayout) myViewHolder.getView(R.id.rl_knowledge3);
        RelativeLayout rl_home_head_dayZS_more = (RelativeLayout) myViewHolder.getView(R.id.rl_home_head_dayZS_more);
        ImageView iv_home_head_dayZS_leftImg1 = (ImageView) myViewHolder.getView(R.id.iv_home_head_dayZS_leftImg1);
        ImageView iv_home_head_dayZS_leftImg2 = (ImageView) myViewHolder.getView(R.id.iv_home_head_dayZS_leftImg2);
        ImageView iv_home_head_dayZS_leftImg3 = (ImageView) myViewHolder.getView(R.id.iv_home_head_dayZS_leftImg3);
        TextView tv_home_head_dayZS_title1 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_title1);
        TextView tv_home_head_dayZS_title2 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_title2);
        TextView tv_home_head_dayZS_title3 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_title3);
        TextView tv_home_head_dayZS_text1 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_text1);
        TextView tv_home_head_dayZS_text2 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_text2);
        TextView tv_home_head_dayZS_text3 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_text3);
        TextView tv_home_head_dayZS_tag1 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_tag1);
        TextView tv_home_head_dayZS_tag2 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_tag2);
        TextView tv_home_head_dayZS_tag3 = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_tag3);
        TextView tv_home_head_dayZS_allTitle = (TextView) myViewHolder.getView(R.id.tv_home_head_dayZS_allTitle);
        if (data != null && data.data != null && data.data.size() >= 3) {
            // Indexes 0 to 2 are read, so the articles are shown only when at least three came.
            Glide.with(this).load(data.data.get(0).getImg()).into(iv_home_head_dayZS_leftImg1);
            Glide.with(this).load(data.data.get(1).getImg()).into(iv_home_head_dayZS_leftImg2);
            Glide.with(this).load(data.data.get(2).getImg()).into(iv_home_head_dayZS_leftImg3);
            tv_home_head_dayZS_title1.setText(data.data.get(0).getTitle());
            tv_home_head_dayZS_title2.setText(data.data.get(1).getTitle());
            tv_home_head_dayZS_title3.setText(data.data.get(2).getTitle());
            tv_home_head_dayZS_tag1.setText(data.data.get(0).getSign());
            tv_home_head_dayZS_tag2.setText(data.data.get(1).getSign());
            tv_home_head_dayZS_tag3.setText(data.data.get(2).getSign());
            tv_home_head_dayZS_text1.setText(data.data.get(0).getContent());
            tv_home_head_dayZS_text2.setText(data.data.get(1).getContent());
            tv_home_head_dayZS_text3.setText(data.data.get(2).getContent());

            // Each slot opens the detail screen for the article at its index. Listeners are set
            // again on every bind and replace the previous ones.
            rl_knowledge1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeArticleDetailActivity.start(getActivity(), data.data.get(0).getId());
                }
            });
            rl_knowledge2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeArticleDetailActivity.start(getActivity(), data.data.get(1).getId());
                }
            });
            rl_knowledge3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeArticleDetailActivity.start(getActivity(), data.data.get(2).getId());
                }
            });

        }
    }

    /**
     * Binds one article row: the article image and title go to the daren views, and the right
     * title shows the content. The right body shows the title and content joined with no
     * separator. Tapping the row opens the detail screen by the article id.
     */
    private void setContentData(HeaderRecycleViewHolder myViewHolder, final IndexArticleBean.ResultBean data) {

        ImageView iv_item_home_content_left = (ImageView) myViewHolder.getView(R.id.iv_item_home_content_left);
        ImageView iv_item_home_content_right_img1 = (ImageView) myViewHolder.getView(R.id.iv_item_home_content_right_img1);
        ImageView iv_item_home_content_right_img2 = (ImageView) myViewHolder.getView(R.id.iv_item_home_content_right_img2);
        ImageView iv_item_home_content_right_img3 = (ImageView) myViewHolder.getView(R.id.iv_item_home_content_right_img3);
        TextView iv_item_home_content_daren_title = (TextView) myViewHolder.getView(R.id.iv_item_home_content_daren_title);
        TextView tv_item_home_content_right_title = (TextView) myViewHolder.getView(R.id.tv_item_home_content_right_title);
        TextView tv_item_home_content_right_content = (TextView) myViewHolder.getView(R.id.tv_item_home_content_right_content);
        LinearLayout ll_item_home_content_right_imgLayout = (LinearLayout) myViewHolder.getView(R.id.ll_item_home_content_right_imgLayout);
        LinearLayout ll_item_home_content_daren = (LinearLayout) myViewHolder.getView(R.id.ll_item_home_content_daren);
        ImageView iv_item_home_content_daren_img = (ImageView) myViewHolder.getView(R.id.iv_item_home_content_daren_img);
        LinearLayout mLayout = (LinearLayout) myViewHolder.getView(R.id.ll_content);

        Glide.with(this).load(data.getImg()).into(iv_item_home_content_daren_img);

        iv_item_home_content_daren_title.setText(data.getTitle());


        tv_item_home_content_right_title.setText(data.getContent());
        tv_item_home_content_right_content.setText(data.getTitle() + data.getContent());

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeArticleDetailActivity.start(getActivity(), data.getId());
            }
        });


    }

    /**
     * Shared by getNet and getContentData. Each clears and refills it and reads it before
     * enqueuing, so only the synchronous part of each call uses it.
     */
    List<String> netType = new ArrayList<>();

    /**
     * Requests one page with a random first argument from 0 to 9 and a category picked at random
     * from three labels, then appends the rows that have content to the content group. It runs on
     * creation, refresh, load-more, reaching the bottom and header taps, so overlapping requests
     * each append their own result.
     */
    public void getContentData() {
        netType.clear();
        netType.add("育儿");
        netType.add("备孕");
        netType.add("月经");
        MyApplication.getNetApi().getIndexArticle(new Random().nextInt(10), netType.get(new Random().nextInt(netType.size()))).enqueue(new Callback<IndexArticleBean>() {
            @Override
            public void onResponse(Call<IndexArticleBean> call, Response<IndexArticleBean> response) {
                // The view is gone when the screen was left before the answer came.
                if (refreshLayout == null) {
                    return;
                }
                // Marks load-more as a success only when the HTTP call succeeded and the body
                // reports success.
                refreshLayout.finishLoadmore(response.isSuccessful() && response.body().isSuccess());
                if (response.body() != null && response.body().getCode() == 200) {
                    List<IndexArticleBean.ResultBean> result = response.body().getResult();
                    if (result == null) {
                        return;
                    }
                    // Drop articles without content
                    for (int i = 0; i < result.size(); i++) {
                        IndexArticleBean.ResultBean data = result.get(i);
                        if (data.getContent() == null) {
                            result.remove(data);
                            // Stepping back keeps the index on the element that shifted into the
                            // removed slot. For [a, b without content, c], removing b at 1 sets i
                            // to 0, the loop moves to 1 and checks c.
                            i--;
                        }
                    }
                    // Results are appended; a pull-to-refresh clears the list before it asks.
                    contentList.addAll(result);
                    adapter.setGroupList(mGroupList);
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call<IndexArticleBean> call, Throwable t) {

            }
        });
    }

    /**
     * Called from the binding's click listener on iv_home_top_signIn.
     */
    public void onIvHomeTopSignInClicked() {
    }

    /**
     * Called from the binding's click listener on ll_home_top_search.
     */
    public void onLlHomeTopSearchClicked() {
    }


    /**
     * Routes each position to a view type, a layout and a binding method. Headers get type -1,
     * head-group items 2 and content items 0, and getLayoutId turns -1, 2 and any other type into
     * the header, head and article layouts.
     */
    private class HeaderAdapterOption implements HeaderRecycleAdapter.IHeaderAdapterOption<Object, String> {

        @Override
        public int getItemViewType(int pos, int groupPos, int itemPos, boolean isHeader, boolean isShowHeader) {
            if (isHeader) {
                return getHeaderViewType(groupPos, pos);
            } else {
                if (groupPos == 0) {
                    return 2;
                }
                return 0;
            }

        }

        @Override
        public void setHeaderHolder(final int groupPos, String headerName, HeaderRecycleViewHolder viewHolder) {
            LinearLayout ll_title_jctt = (LinearLayout) viewHolder.getView(R.id.ll_title_jctt);
            ll_title_jctt.setVisibility(View.GONE);
            // Hidden first because header holders are reused; the strip shows only on the content
            // group's header, and only once articles have loaded.
            if (contentList.size() > 0 && groupPos>0) {
                ll_title_jctt.setVisibility(View.VISIBLE);
            }
            // The registered root-view click listener requests another page of articles.
            viewHolder.registerRootViewItemClickListener(new HeaderRecycleViewHolder.SimpleItemClickListener() {
                @Override
                public void onItemClick(int groupPos, int itemPos, int pos, int viewItemType, HeaderRecycleViewHolder holder) {
                    getContentData();
                }
            });

        }

        @Override
        public void setViewHolder(int groupPos, int itemPos, int pos, Object o, HeaderRecycleViewHolder viewHolder) {
            // Group 0 holds the head item, group 1 the articles.
            if (groupPos == 0) {
                // The casts rely on headList holding only HomeHeadDataBean and contentList only
                // ResultBean.
                setHeadData(viewHolder, (HomeHeadDataBean) o);
            } else {
                setContentData(viewHolder, (IndexArticleBean.ResultBean) o);
            }
        }


        @Override
        public int getHeaderViewType(int groupPos, int pos) {
            // Every header, in any group, shares type -1.
            return -1;
        }


        @Override
        public int getLayoutId(int viewType) {
            // Type 0 from content items falls to the default branch.
            switch (viewType) {
                case -1:
                    return R.layout.item_index_head;
                case 2:
                    return R.layout.home_head_layout;
                default:
                    return R.layout.item_index_content;
            }
        }
    }
}
