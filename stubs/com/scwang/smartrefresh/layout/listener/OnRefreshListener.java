package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (com.scwang.smartrefresh.layout.listener,
 * not served): called when the layout refreshes.
 */
public interface OnRefreshListener {

    /** Called when the layout starts refreshing. */
    void onRefresh(RefreshLayout refreshLayout);
}
