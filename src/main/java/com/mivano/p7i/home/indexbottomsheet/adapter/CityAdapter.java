/*
 * Binds city entries into item_area_city_layout, showing the name plus the intro. A placeholder is
 * shown when the intro is missing.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.p7i.home.R;

import java.util.List;

public class CityAdapter extends BaseMultiItemQuickAdapter<CityInfo, BaseViewHolder> {
    public CityAdapter(@Nullable List<CityInfo> data) {
        super(data);

        // Only items that report the CITY code as their type are mapped to this layout.
        addItemType(LocationScope.CITY.getCode(), R.layout.item_area_city_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        final TextView tvName = (TextView) helper.getView(R.id.tv_name);
        final TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);

        tvName.setText(item.getName());

        // StringUtils.isEmpty is true for null as well as "", so either case shows the placeholder
        // text.
        if (StringUtils.isEmpty(item.getIntro())) {
            tvDesc.setText("暂无介绍...");
        } else {
            tvDesc.setText(item.getIntro());
        }
    }
}
