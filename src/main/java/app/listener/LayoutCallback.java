/*
 * Routes SmartRefreshLayout load-more events to onAttach, so an implementer writes only onAttach.
 * Overriding onLoadMore would skip onAttach.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface LayoutCallback extends OnLoadMoreListener {

    void onAttach(@NonNull RefreshLayout refreshLayout);

    /** The layout's load-more callback, handed on to onAttach. */
    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onAttach(refreshLayout);
    }
}
