/*
 * Binds district entries into item_area_distinct_layout. Only the name is shown.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.DistinctInfo;
import com.mivano.p7i.home.R;

import java.util.List;

public class DistinctAdapter extends BaseMultiItemQuickAdapter<DistinctInfo, BaseViewHolder> {
    public DistinctAdapter(@Nullable List<DistinctInfo> data) {
        super(data);

        // Items must report the DISTINCT code as their type to be drawn with this layout.
        addItemType(LocationScope.DISTINCT.getCode(), R.layout.item_area_distinct_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistinctInfo item) {
        // This layout gets no description view, unlike the city and province rows.
        final TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
    }
}
