/*
 * Shows POI search results in a single-layout list, putting each result's title and snippet into a
 * search_poi_item row.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.databinding.R;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;

public class PoiSearchInfoAdapter extends BaseQuickAdapter<PoiSearchInfo, BaseViewHolder> {
    public PoiSearchInfoAdapter() {
        // Starts with no items; data is supplied later.
        super(R.layout.search_poi_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiSearchInfo item) {
        helper.setText(R.id.text_poiName, item.getTitle());
        helper.setText(R.id.snippet, item.getSnippet());
    }
}
