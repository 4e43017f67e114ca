// Stand-in for com.taro.headerrecycle.adapter.HeaderRecycleViewHolder of the HeaderRecycle library
// (not served here): a RecyclerView holder that finds (and keeps) its views by id and reports clicks
// on its root view with the group, child and adapter position it is bound to.
package com.taro.headerrecycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class HeaderRecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    int groupId = -1;
    int childId = -1;

    public HeaderRecycleViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id inside the item, or null. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Clicks on the item's root view go to the listener, with the holder's current place. */
    public void registerRootViewItemClickListener(final SimpleItemClickListener listener) {
        itemView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(groupId, childId, getAdapterPosition(), getItemViewType(),
                        HeaderRecycleViewHolder.this);
            }
        });
    }

    /** Click callback; childId is -1 for a header item. */
    public static class SimpleItemClickListener {
        public void onItemClick(int groupId, int childId, int position, int viewType,
                                HeaderRecycleViewHolder holder) {
        }
    }
}
