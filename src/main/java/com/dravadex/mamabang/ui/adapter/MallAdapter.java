/*
 * Adapts a banner section for a ListView. getView casts each entry of the untyped item list to a
 * banner item, shows the section title only on row 0, and binds the item's title and Glide-loaded
 * picture. A click on any row passes the item's target URL to UrlCtrlUtil along with the activity.
 */
package com.dravadex.mamabang.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.BaiChuanIndexInfo;
import com.dravadex.mamabang.utils.mmbuitl.UrlCtrlUtil;

import java.util.List;

/**
 * The mall's section under its header: the section's title over its first item, then each item's
 * picture and title; a tap on an item routes its target URL.
 */
public class MallAdapter extends BaseAdapter {
    private final BaiChuanIndexInfo.DataBean.SectionBean section;
    /**
     * Separate from items: getView reads items up to count - 1, so count must not exceed the
     * list's size.
     */
    private final int count;
    /**
     * Every element must be a banner ItemsBean, or the cast in getView throws ClassCastException.
     */
    private final List<Object> items;
    private final Activity activity;

    public MallAdapter(BaiChuanIndexInfo.DataBean.SectionBean section, int count, List<Object> items, Activity activity) {
        this.section = section;
        this.count = count;
        this.items = items;
        this.activity = activity;
    }

    /** The item count given at construction. */
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_mall_section, parent, false);
        }
        TextView tvSectionTitle = (TextView) convertView.findViewById(R.id.tv_section_title);
        ImageView ivSection = (ImageView) convertView.findViewById(R.id.iv_section);
        TextView tvSectionItem = (TextView) convertView.findViewById(R.id.tv_section_item);
        final BaiChuanIndexInfo.DataBean.SectionBean.BannerBean.ItemsBean item =
                (BaiChuanIndexInfo.DataBean.SectionBean.BannerBean.ItemsBean) items.get(position);
        // Row 0 with an empty or null title also hides the header.
        boolean showTitle = position == 0 && !TextUtils.isEmpty(section.getTitle());
        tvSectionTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Text is reset on hidden rows too, since a recycled row-0 view may arrive at any
        // position.
        tvSectionTitle.setText(showTitle ? section.getTitle() : "");
        tvSectionItem.setText(item.getTitle());
        Glide.with(activity).load(item.getPic()).into(ivSection);
        // A new listener each bind captures this row's item, so a recycled view routes the item it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlCtrlUtil.startActivity(activity, item.getTarget_url());
            }
        });
        return convertView;
    }
}
