// Stand-in for com.taro.headerrecycle.adapter.HeaderRecycleAdapter of the HeaderRecycle library
// (not served here): a RecyclerView adapter over a list of groups, each shown as its header (when
// the header map has one for that group index) followed by the group's items. Views, view types
// and binding come from the IHeaderAdapterOption. The lists are read at every call, so changes to
// them show after notifyDataSetChanged.
package com.taro.headerrecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public class HeaderRecycleAdapter<T, H> extends RecyclerView.Adapter<HeaderRecycleViewHolder> {

    /** What the adapter asks of its user. */
    public interface IHeaderAdapterOption<T, H> {
        int getItemViewType(int position, int groupId, int childId, boolean isHeaderItem,
                            boolean isShowHeader);

        int getHeaderViewType(int groupId, int position);

        int getLayoutId(int viewType);

        void setHeaderHolder(int groupId, H header, HeaderRecycleViewHolder holder);

        void setViewHolder(int groupId, int childId, int position, T itemData,
                           HeaderRecycleViewHolder holder);
    }

    private final Context context;
    private final IHeaderAdapterOption<T, H> option;
    private List<? extends List<T>> groups;
    private final Map<Integer, H> headers;

    public HeaderRecycleAdapter(Context context, IHeaderAdapterOption<T, H> option,
                                List<? extends List<T>> groups, Map<Integer, H> headers) {
        this.context = context;
        this.option = option;
        this.groups = groups;
        this.headers = headers;
    }

    public void setGroupList(List<? extends List<T>> groups) {
        this.groups = groups;
    }

    boolean hasHeader(int groupId) {
        return headers != null && headers.containsKey(groupId);
    }

    /** {groupId, childId} of an adapter position; childId -1 is the group's header. */
    int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int head = hasHeader(g) ? 1 : 0;
            int size = head + groups.get(g).size();
            if (position < start + size) {
                return new int[]{g, position - start - head};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** Group index of an adapter position (used by the sticky header decoration). */
    public int groupOf(int position) {
        return locate(position)[0];
    }

    /** Adapter position of a group's header, or -1 when it has none. */
    public int headerPosition(int groupId) {
        if (!hasHeader(groupId) || groupId >= groups.size()) {
            return -1;
        }
        int start = 0;
        for (int g = 0; g < groupId; g++) {
            start += (hasHeader(g) ? 1 : 0) + groups.get(g).size();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (groups != null) {
            for (int g = 0; g < groups.size(); g++) {
                count += (hasHeader(g) ? 1 : 0) + groups.get(g).size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return option.getItemViewType(position, at[0], at[1], at[1] < 0, true);
    }

    @Override
    public HeaderRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderRecycleViewHolder(LayoutInflater.from(context)
                .inflate(option.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(HeaderRecycleViewHolder holder, int position) {
        int[] at = locate(position);
        holder.groupId = at[0];
        holder.childId = at[1];
        if (at[1] < 0) {
            option.setHeaderHolder(at[0], headers.get(at[0]), holder);
        } else {
            option.setViewHolder(at[0], at[1], position, groups.get(at[0]).get(at[1]), holder);
        }
    }
}
