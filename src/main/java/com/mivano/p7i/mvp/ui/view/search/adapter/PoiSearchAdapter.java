/*
 * Binds each PoiSearchInfo to a row built from item_poi_search_layout, copying its title into the
 * title view and its snippet into the snippet view. The adapter starts with no data.
 */
package com.mivano.p7i.mvp.ui.view.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiSearchInfo, BaseViewHolder> {

    public PoiSearchAdapter() {
        super(R.layout.item_poi_search_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiSearchInfo item) {
        helper.setText(R.id.title, item.getTitle());

        helper.setText(R.id.snippet, item.getSnippet());
    }
}
