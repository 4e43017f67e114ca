/*
 * Builds the mall page: a list view whose header holds an auto-turning image banner and a row of
 * toolbox entries, followed by section items from the index endpoint. initView inflates the header
 * and attaches it. Once the activity exists, getData fetches the index. Its callback fills the
 * banner pictures, adds one toolbox entry per item after the first, and fills lists and the
 * adapter from the section. banners, lists and info are shared between that callback and the
 * adapter, which is created on the first response that carries a section.
 */
package com.dravadex.mamabang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.BaiChuanIndexInfo;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.ui.activity.ProductListActivity;
import com.dravadex.mamabang.ui.adapter.LocalImageHolderView;
import com.dravadex.mamabang.ui.adapter.MallAdapter;
import com.dravadex.mamabang.utils.SystemUtil;
import com.dravadex.mamabang.utils.mmbuitl.UrlCtrlUtil;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城
 */
public class MallFragment extends BaseFragment {

    @BindView(R.id.lv_section)
    ListView lvSection;
    private MallAdapter mallAdapter;
    ConvenientBanner convenientBanner;
    /**
     * Picture addresses of the banner pages, rebuilt from each response.
     */
    private ArrayList<String> banners = new ArrayList<>();
    LinearLayout llToolbox;
    /**
     * Section items handed to mallAdapter, emptied and refilled by each response before
     * notifyDataSetChanged.
     */
    private ArrayList<Object> lists = new ArrayList<>();
    private BaiChuanIndexInfo.DataBean.SectionBean info ;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Inflated without a parent; the header becomes part of the list only through
        // addHeaderView below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_fragment_mall, null);
        convenientBanner = (ConvenientBanner) headerView.findViewById(R.id.cb_banner);
        llToolbox = (LinearLayout) headerView.findViewById(R.id.ll_toolbox);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Pages turn every 3000 ms once they exist; they are supplied later by the response.
        convenientBanner.startTurning(3000);

        // The header is added before any adapter is set on the list view, which older Android
        // versions require.
        lvSection.addHeaderView(headerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();

    }

    private void getData() {
        // The request runs asynchronously, and its callback runs on the main thread, so it can
        // change the views directly.
        NetManager.baiChuanIndex().enqueue(new Callback<BaiChuanIndexInfo>() {
            @Override
            public void onResponse(Call<BaiChuanIndexInfo> call, Response<BaiChuanIndexInfo> response) {
                // Returns without touching the views when the fragment has left its activity, or the
                // body is missing, reports failure or has no data.
                if (getActivity() == null || response.body() == null || !response.body().isSuccess() || response.body().getData() == null) {
                    return;
                }
                banners.clear();
                // The list is rebuilt from scratch so that a repeated response does not add
                // duplicate pages.
                for (BaiChuanIndexInfo.DataBean.BannerBean banner : response.body().getData().getBanner()) banners.add(banner.getPic());
                // The pages are built from the banners list of this fragment, filled above with
                // the response's banner pictures.
                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, banners).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

                BaiChuanIndexInfo.DataBean.ToolboxBean toolboxbean = response.body().getData().getToolbox();
                // Items from index 1 on each get one entry, so a toolbox of n items yields n - 1
                // entries that share the window width: with 5 items and a 1080-pixel window, 4
                // entries each 270 pixels wide. With one item or none the loop body never runs.
                for (int i = 1; i < toolboxbean.getItems().size(); i++) {
                    LinearLayout ll_item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_mall_toolbox, null);
                    ll_item.setLayoutParams(new LinearLayout.LayoutParams(SystemUtil.getWindowWidth(getActivity()) / (toolboxbean.getItems().size() - 1), LinearLayout.LayoutParams.WRAP_CONTENT));
                    ImageView civ_toolbox = (ImageView) ll_item.findViewById(R.id.civ_toolbox);
                    TextView tv_toolbox = (TextView) ll_item.findViewById(R.id.tv_toolbox);
                    if (i == 0) {
                        ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), ProductListActivity.class));
                            }
                        });
                    } else {
                        // finalI holds the loop index because the click listener can capture only
                        // an effectively final value; it opens the target URL of this entry's
                        // item.
                        final int finalI = i;
                        ll_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlCtrlUtil.startActivity(getActivity(),toolboxbean.getItems().get(finalI).getTarget_url());
                            }
                        });
                    }
                    // The picture and name come from the same index as the click target, so each
                    // entry shows the item it opens.
                    Glide.with(getActivity()).load(toolboxbean.getItems().get(i).getPic()).into(civ_toolbox);
                    tv_toolbox.setText(toolboxbean.getItems().get(i).getName());
                    llToolbox.addView(ll_item);
                }
                if (response.body().getData().getSection() != null) {
                    info = response.body().getData().getSection();
                    // Each response (one for each view the fragment makes) replaces the items.
                    lists.clear();
                    lists.addAll(response.body().getData().getSection().getBanner().getItems());
                    // The adapter is created once for each list view, with the item count of this
                    // response.
                    if(lvSection.getAdapter() == null){
                        mallAdapter = new MallAdapter(info,response.body().getData().getSection().getBanner().getItems().size(),lists,getActivity());
                        lvSection.setAdapter(mallAdapter);
                    }
                    // Runs both for a new adapter and an existing one, so the refilled lists is
                    // redrawn either way.
                    mallAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaiChuanIndexInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }
}
