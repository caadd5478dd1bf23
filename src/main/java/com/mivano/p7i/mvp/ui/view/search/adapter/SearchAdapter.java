/*
 * A list adapter for query results that can show more than one row type. Each row is drawn by one
 * of two registered item providers, PoiResultProvider or HistoryResultProvider, and getType() on
 * the QueryResultEntity picks which.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.mivano.p7i.common.dataobject.net.QueryResultEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseProviderMultiAdapter<QueryResultEntity> {

    public SearchAdapter() {
        super(null);
        addItemProvider(new PoiResultProvider());
        addItemProvider(new HistoryResultProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends QueryResultEntity> data, int position) {
        // The base adapter matches the returned type against the itemType of each registered
        // provider.
        return data.get(position).getType();
    }
}
