// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout of the SmartRefreshLayout library
// (not served here): the calls the app's refresh and load-more listeners make on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh state after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more state after the given delay in milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Ends the load-more state now; success tells whether the load worked. */
    RefreshLayout finishLoadmore(boolean success);
}
