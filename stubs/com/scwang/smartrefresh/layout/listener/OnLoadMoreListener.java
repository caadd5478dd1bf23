package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (com.scwang.smartrefresh.layout.listener,
 * not served): called when the layout loads more.
 */
public interface OnLoadMoreListener {

    /** Called when the layout starts loading more. */
    void onLoadMore(RefreshLayout refreshLayout);
}
