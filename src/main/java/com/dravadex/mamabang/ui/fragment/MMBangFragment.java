/*
 * Shows a paged list of topics in a recycler view, loaded from the topics endpoint ten rows at a
 * time, with pull-to-refresh, load-more, and a button that opens the publish screen for a
 * logged-in user. The first load runs once the activity is created. Refresh resets page to 1 and
 * load-more raises it, and both then call getData. The getData callback appends each non-empty
 * page to lists and hands it to the adapter with a type: 1 for the first page, 2 for later ones.
 * The page field is shared by the listeners and the callbacks, which all run on the main thread.
 */
package com.dravadex.mamabang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.net.bean.ToppicListBean;
import com.dravadex.mamabang.ui.activity.FaBuActivity;
import com.dravadex.mamabang.ui.adapter.MMBangAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *   妈帮
 */
public class MMBangFragment extends BaseFragment {

    @BindView(R.id.lv_section)
    RecyclerView lvSection;
    @BindView(R.id.uploadImg)
    ImageView uploadImg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MMBangAdapter mmBangAdapter;
    /**
     * Every row received since the last page-1 request; getData empties it whenever page 1 is
     * asked for.
     */
    private ArrayList<ToppicListBean.ResultBean.ListBean> lists =new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; load-more raises it before its request and
     * the callback lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Rows asked for in each request.
     */
    private int pageSize = 10;

    @Override
    public void initView(View view) {
        super.initView(view);
        lvSection.setLayoutManager(new LinearLayoutManager(getActivity()));
        Log.e("lists",lists.size()+"---------");

        uploadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user; otherwise only a short toast is shown.
                if(MyApplication.isLogin(getActivity())){
                    FaBuActivity.start(getActivity());
                }else{
                    Toast.makeText(getContext(),"请先登录用户在发布...",Toast.LENGTH_SHORT).show();
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page=1;
                Log.e("refresh","onRefresh............");
                getData(page);
                // finishRefresh(500) ends the refresh animation after half a second without
                // waiting for the request, so the spinner can close before the new rows arrive.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // The page number advances before the request; a failed request takes it back, so
                // the next load-more asks for that page again, while an empty page keeps it.
                page++;
                Log.e("refresh","onLoadmore............");
                getData(page);
                refreshlayout.finishLoadmore(500);
            }
        });
        // The adapter starts empty and gets rows only through setData in the request callback.
        mmBangAdapter = new MMBangAdapter(getActivity());
        lvSection.setAdapter(mmBangAdapter);



    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the page the field holds, which is 1 when the fragment is new.
        getData(page);
    }


    private void getData(int pn) {

        // type tells the adapter whether the rows start a new list (1, for page 1) or continue it
        // (2); it is final so the anonymous callback can read it. Clearing lists here, before the
        // request, drops the old rows even if the request then fails.
        final int type;
        if(pn == 1){
            type = 1;
            lists.clear();
        }else{
            type = 2;
        }

        MyApplication.getNetApi().getTopics(pn,pageSize).enqueue(new Callback<ToppicListBean>() {
            @Override
            public void onResponse(Call<ToppicListBean> call, Response<ToppicListBean> response) {
                // Only code 200 updates the list; a missing body, any other code and onFailure leave
                // the current rows, and take back the page number that a load-more advanced.
                if (response.body() != null && response.body().getCode() == 200) {
                    // For example, after pages 1 to 3 hold data and page 4 comes back empty, page
                    // stays at 4 and only the toast is shown, so the next load-more asks for page
                    // 5.
                    if(response.body().getResult().getList().size() ==0){
                        Toast.makeText(MyApplication.application,"没有更多数据了...",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    lists.addAll(response.body().getResult().getList());
                    if(response.body().getResult().getList().size() != 0){
                        // The adapter receives only this response's rows together with the type,
                        // not the accumulated lists.
                        mmBangAdapter.setData(response.body().getResult().getList(),type);
                        mmBangAdapter.notifyDataSetChanged();
                    }
                } else if (type == 2) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<ToppicListBean> call, Throwable t) {
                if (type == 2) {
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mmbang;
    }
}
