/*
 * Adapts a category list for a ListView and holds a selected index. getView compares that index
 * with each position to pick the row's colour and underline. Callers change the selection through
 * setCurrentSelectedPosition, which redraws the list.
 */
package com.dravadex.mamabang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.CatListInfo;

import java.util.List;

/**
 * The product list's categories by name; the selected one (the first until another is chosen) in
 * red with its underline shown, the others in black without it.
 */
public class CateLvAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so the caller's later changes show after a notify.
     */
    private final List<CatListInfo.DataBean.ItemsBean> cates;
    private final Context context;
    private int currentSelectedPosition = 0;

    public CateLvAdapter(List<CatListInfo.DataBean.ItemsBean> cates, Context context) {
        this.cates = cates;
        this.context = context;
    }

    /**
     * There is no bounds check: a position outside the list leaves no row highlighted.
     */
    public void setCurrentSelectedPosition(int position) {
        currentSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cates.size();
    }

    @Override
    public Object getItem(int position) {
        return cates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they come, so every property below must be set on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cate_lv, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvLine = (TextView) convertView.findViewById(R.id.tv_line);
        tvName.setText(cates.get(position).getName());
        boolean selected = position == currentSelectedPosition;
        tvName.setTextColor(context.getResources().getColor(selected ? R.color.red : R.color.black));
        // INVISIBLE rather than GONE keeps the underline's space in the layout whether it is shown
        // or not.
        tvLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
