/*
 * Shows saved geo search history entries in a single-layout list, putting each entry's title and
 * snippet into a search_geo_history_item row.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.databinding.R;
import com.mivano.p7i.sqlite.room.GeoHistory;

public class GeoHistoryAdapter extends BaseQuickAdapter<GeoHistory, BaseViewHolder> {
    public GeoHistoryAdapter() {
        // Starts with no items; data is supplied later.
        super(R.layout.search_geo_history_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeoHistory item) {
        helper.setText(R.id.text_poiName, item.getTitle());
        helper.setText(R.id.snippet, item.getSnippet());
    }
}
