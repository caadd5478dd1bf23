package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.b.j_2;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener under its obfuscated name (package
 * com.scwang.smartrefresh.layout.listener, not served): called when the layout loads more.
 */
public interface b {

    /** Called when the layout starts loading more. */
    void a(j_2 refreshLayout);
}
