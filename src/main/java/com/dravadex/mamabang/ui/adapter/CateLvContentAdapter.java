/*
 * Adapts a product list for a ListView, reusing recycled rows. Each row gets the product's title,
 * its price prefixed with ¥, and its picture loaded through Glide.
 */
package com.dravadex.mamabang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.ProductListInfo;

import java.util.List;

/**
 * The products of the chosen category: each one's picture, title and price.
 */
public class CateLvContentAdapter extends BaseAdapter {
    /**
     * Held by reference; the adapter never changes it.
     */
    private final List<ProductListInfo.DataBean.ItemsBean> products;
    private final Context context;

    public CateLvContentAdapter(List<ProductListInfo.DataBean.ItemsBean> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching, as ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cate_content, parent, false);
        }
        ProductListInfo.DataBean.ItemsBean product = products.get(position);
        ImageView ivProduct = (ImageView) convertView.findViewById(R.id.iv_product);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_product_title);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_product_price);
        tvTitle.setText(product.getTitle());
        // The price is shown as the bean returns it, after a ¥ sign, with no rounding or
        // formatting.
        tvPrice.setText("¥" + product.getPrice());
        // Glide ties the request to the ImageView, so loading into a recycled view replaces the
        // request of the row it showed before.
        Glide.with(context).load(product.getPic()).into(ivProduct);
        return convertView;
    }
}
