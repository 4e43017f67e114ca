// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener of the SmartRefreshLayout
// library (not served here): told when the user pulls up at the bottom of the list.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
