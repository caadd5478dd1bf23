/*
 * Routes SmartRefreshLayout pull-to-refresh events to onInitialize, so an implementer writes only
 * onInitialize. Overriding onRefresh would bypass it.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface StateListener extends OnRefreshListener {

    void onInitialize(@NonNull RefreshLayout refreshLayout);

    /** The layout's pull-to-refresh callback, handed on to onInitialize. */
    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onInitialize(refreshLayout);
    }
}
