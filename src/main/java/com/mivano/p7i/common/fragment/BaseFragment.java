/*
 * Fixes the hook defaults for ordinary pages: no swipe-back, lazy loading on, no list view, no
 * pull-to-refresh, no status-bar padding, and padding view id 0, the value treated as no padding
 * view.
 */
package com.mivano.p7i.common.fragment;

public abstract class BaseFragment extends MessageDialogFragment {

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public boolean hasRecyclerView() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getPaddingViewId() {
        return 0;
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }
}
