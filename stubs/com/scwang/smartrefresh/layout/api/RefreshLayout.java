package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api, not
 * served), the name the code uses in its real-named listeners. It is the same layout as its
 * obfuscated name {@link j_2}, and additionally takes the real-named listeners.
 */
public interface RefreshLayout extends j_2 {

    /** Sets the listener called when the layout refreshes. */
    RefreshLayout a(OnRefreshListener listener);

    /** Sets the listener called when the layout loads more. */
    RefreshLayout a(OnLoadMoreListener listener);
}
