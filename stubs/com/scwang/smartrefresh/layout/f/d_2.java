package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.b.j_2;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener under its obfuscated name (package
 * com.scwang.smartrefresh.layout.listener, not served): called when the layout refreshes.
 */
public interface d_2 {

    /** Called when the layout starts refreshing. */
    void b(j_2 refreshLayout);
}
