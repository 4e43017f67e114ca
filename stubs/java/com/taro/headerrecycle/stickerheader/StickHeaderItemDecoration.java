// Stand-in for com.taro.headerrecycle.stickerheader.StickHeaderItemDecoration of the HeaderRecycle
// library (not served here): draws, over the top of the RecyclerView, the header of the group that
// the first visible item belongs to, pushed up by the next group's header as it arrives.
package com.taro.headerrecycle.stickerheader;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taro.headerrecycle.adapter.HeaderRecycleAdapter;
import com.taro.headerrecycle.adapter.HeaderRecycleViewHolder;

public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final HeaderRecycleAdapter<?, ?> adapter;
    private HeaderRecycleViewHolder holder;
    private int holderType;

    public StickHeaderItemDecoration(HeaderRecycleAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || adapter.getItemCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return;
        }
        int groupId = adapter.groupOf(position);
        int headerPosition = adapter.headerPosition(groupId);
        if (headerPosition < 0) {
            return;
        }
        int type = adapter.getItemViewType(headerPosition);
        if (holder == null || holderType != type) {
            holder = adapter.createViewHolder(parent, type);
            holderType = type;
        }
        adapter.bindViewHolder(holder, headerPosition);
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        if (header.getHeight() == 0) {
            return;
        }
        // The next group's header, once it reaches the sticky one, pushes it up.
        int top = 0;
        int nextHeader = adapter.headerPosition(groupId + 1);
        for (int i = 0; i < parent.getChildCount() && nextHeader >= 0; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == nextHeader) {
                top = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }
}
