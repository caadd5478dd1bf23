/*
 * Shows district entries in a multi-type list whose only registered type is the district
 * location-scope code. convert fills each row with nothing but the district's name.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.DistinctInfo;

import java.util.List;

public class CurrentDistinctDataAdapter extends BaseMultiItemQuickAdapter<DistinctInfo, BaseViewHolder> {
    public CurrentDistinctDataAdapter(@Nullable List<DistinctInfo> data) {
        super(data);
        addItemType(LocationScope.DISTINCT.getCode(), R.layout.item_area_distinct_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, DistinctInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
    }
}
