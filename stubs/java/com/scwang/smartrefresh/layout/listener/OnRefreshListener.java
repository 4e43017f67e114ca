// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener of the SmartRefreshLayout
// library (not served here): told when the user pulls down at the top of the list.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
