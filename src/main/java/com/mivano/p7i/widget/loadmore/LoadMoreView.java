/*
 * Hands each view the load-more row needs to one SimpleLoadMoreView, so the row takes that class's
 * layout and its loading, complete, end and fail views.
 */
package com.mivano.p7i.widget.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The load-more row of the older tree's lists: BRVAH's own (SimpleLoadMoreView).
 */
public class LoadMoreView extends BaseLoadMoreView {

    /**
     * One instance serves every row this object builds; the state getters look up views in a
     * holder whose root came from getRootView, so both use the same layout.
     */
    private final SimpleLoadMoreView simple = new SimpleLoadMoreView();

    @Override
    public View getRootView(ViewGroup parent) {
        return simple.getRootView(parent);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return simple.getLoadingView(holder);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return simple.getLoadComplete(holder);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return simple.getLoadEndView(holder);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return simple.getLoadFailView(holder);
    }
}
