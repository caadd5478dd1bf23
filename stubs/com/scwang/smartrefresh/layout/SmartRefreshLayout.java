package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.b;
import com.scwang.smartrefresh.layout.f.d_2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout, not
 * served): the pull-to-refresh / pull-up-to-load-more layout. It is the served 2.x
 * {@link com.scwang.smart.refresh.layout.SmartRefreshLayout}, which does the gestures, header,
 * footer and state handling; this class adds the 1.x names the code calls and hands the 1.x
 * listeners to the 2.x layout, which calls them with this layout when it refreshes or loads more.
 * <p>
 * A refresh listener and a load-more listener can be set at a time: setting another one, under
 * any of its names, replaces the previous one, as the 2.x layout keeps one of each.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener called when the layout refreshes. */
    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onRefresh(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    public SmartRefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    @Override
    public SmartRefreshLayout a(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onLoadMore(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    public SmartRefreshLayout a(final d_2 listener) {
        super.setOnRefreshListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.b(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    public SmartRefreshLayout a(final b listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.a(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    public j_2 a(int delayed) {
        finishRefresh(delayed);
        return this;
    }

    @Override
    public j_2 c() {
        finishRefresh();
        return this;
    }

    @Override
    public j_2 c(boolean enabled) {
        setEnableLoadMoreWhenContentNotFull(enabled);
        return this;
    }

    @Override
    public j_2 d(boolean enabled) {
        setEnableFooterTranslationContent(enabled);
        return this;
    }

    @Override
    public j_2 d(int delayed) {
        finishLoadMore(delayed);
        return this;
    }

    @Override
    public j_2 g() {
        finishLoadMore();
        return this;
    }

    @Override
    public j_2 h() {
        closeHeaderOrFooter();
        return this;
    }

    @Override
    public j_2 h(boolean enabled) {
        setEnableHeaderTranslationContent(enabled);
        return this;
    }

    @Override
    public j_2 i() {
        finishLoadMoreWithNoMoreData();
        return this;
    }

    @Override
    public j_2 i(boolean noMoreData) {
        setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public j_2 j() {
        autoRefresh();
        return this;
    }

    @Override
    public j_2 o(boolean enabled) {
        setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public j_2 t(boolean enabled) {
        setEnableRefresh(enabled);
        return this;
    }

    @Override
    public j_2 u(boolean enabled) {
        setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }
}
