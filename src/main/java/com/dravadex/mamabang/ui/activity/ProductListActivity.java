/*
 * Shows a category list beside a product grid for the chosen category. onCreate hands the shared
 * cates and products lists to the two adapters, requests the categories, and once they arrive
 * loads products for the first one. Tapping a category reloads the grid through loadProducts and
 * moves the red title and visible underline from the previously tapped row to the new one. Tapping
 * a product opens its target URL through UrlCtrlUtil.
 */
package com.dravadex.mamabang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.CatListInfo;
import com.dravadex.mamabang.bean.ProductListInfo;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.ui.adapter.CateLvAdapter;
import com.dravadex.mamabang.ui.adapter.CateLvContentAdapter;
import com.dravadex.mamabang.ui.view.MyGridView;
import com.dravadex.mamabang.utils.mmbuitl.UrlCtrlUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends BaseActivity {
    ListView lvTypes;
    MyGridView gridView;
    private CateLvAdapter cateLvAdapter;
    private CateLvContentAdapter cateLvContentAdapter;
    ImageView ivBack;
    private TextView tvLastSelectedTitle;
    private TextView tvLastSelectedLine;
    /**
     * Both lists are handed to the adapters and only changed in place, with each change followed
     * by notifyDataSetChanged, so the adapters keep seeing the same instances.
     */
    private ArrayList<CatListInfo.DataBean.ItemsBean> cates = new ArrayList<>();
    private ArrayList<ProductListInfo.DataBean.ItemsBean> products = new ArrayList<>();
    /**
     * Row that shows the selected style; the next tap restores it to black text and a hidden line.
     */
    private View lastView;
    private boolean isFirstIn = true;
    private Call<ProductListInfo> productListCall;

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lvTypes and gridView are used right after super.onCreate, so they must already be bound
        // when it returns.
        cateLvAdapter = new CateLvAdapter(cates, this);
        lvTypes.setAdapter(cateLvAdapter);
        cateLvContentAdapter = new CateLvContentAdapter(products, this);
        gridView.setAdapter(cateLvContentAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UrlCtrlUtil.startActivity(ProductListActivity.this,products.get(position).getTarget_url());
            }
        });

        lvTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into cates, the list the category adapter was built
                // on.
                loadProducts("" + cates.get(position).get_id());
                //当用户点击其他条目后,将上一个选中条目的字体及下划线样式还原成默认样式
                if (isFirstIn) {
                    //此处只执行一次,用于获取首个条目的字体和下划线
                    lastView = parent.getChildAt(0);
                }
                // From here on lastView is the last tapped row: tapping rows 0, 3, then 1 resets
                // the first visible row, then row 0, then row 3.
                isFirstIn = false;
                if (lastView != null) {
                    tvLastSelectedTitle = (TextView) lastView.findViewById(R.id.tv_name);
                    tvLastSelectedLine = (TextView) lastView.findViewById(R.id.tv_line);
                    tvLastSelectedTitle.setTextColor(getResources().getColor(R.color.black));
                    tvLastSelectedLine.setVisibility(View.INVISIBLE);
                }
                //获取当前用户点击的条目，每次进来都会重新赋值
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvLine = (TextView) view.findViewById(R.id.tv_line);
                //再把此时选中条目的字体颜色设置成选中后的颜色，把下划线显示出来
                tvName.setTextColor(getResources().getColor(R.color.red));
                tvLine.setVisibility(View.VISIBLE);
                //最后记录此次选中的view和位置，供下次点击时还原
                lastView = view;
                // The category adapter also receives the selected position.
                cateLvAdapter.setCurrentSelectedPosition(position);
            }
        });
        Call<CatListInfo> catListCall = NetManager.catList();
        catListCall.enqueue(new Callback<CatListInfo>() {
            @Override
            public void onResponse(Call<CatListInfo> call, Response<CatListInfo> response) {
                if (response.isSuccessful()) {
                    // A null item list leaves the categories empty, and an empty one skips the
                    // product load.
                    if (response.body().getData().getItems() != null) {
                        cates.addAll(response.body().getData().getItems());
                        cateLvAdapter.notifyDataSetChanged();
                        if (!cates.isEmpty()) {
                            // Products of the first category load without a tap, so the grid is
                            // filled on entry.
                            loadProducts("" + cates.get(0).get_id());
                        }
                    }
                }
            }

            // Failures of either request are ignored and leave the lists unchanged.
            @Override
            public void onFailure(Call<CatListInfo> call, Throwable t) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    /**
     * Back image handler, attached by ProductListActivity_ViewBinding; any other id does nothing.
     */
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadProducts(String catId) {
        // The request of a category tapped before is cancelled, so it can't answer over this one.
        if (productListCall != null) {
            productListCall.cancel();
        }
        productListCall = NetManager.productList(catId, 1);
        productListCall.enqueue(new Callback<ProductListInfo>() {
            @Override
            public void onResponse(Call<ProductListInfo> call, Response<ProductListInfo> response) {
                if (response.isSuccessful()) {
                    // Calling clear before addAll replaces the grid contents with the latest
                    // category's products instead of appending to them.
                    products.clear();
                    products.addAll(response.body().getData().getItems());
                    cateLvContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ProductListInfo> call, Throwable t) {
            }
        });
    }
}
