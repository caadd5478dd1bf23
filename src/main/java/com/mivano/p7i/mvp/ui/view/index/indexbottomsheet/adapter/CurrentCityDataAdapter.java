/*
 * Shows city entries in a multi-type list. The constructor maps the city location-scope code to
 * the city row layout. convert fills each row with the city's name and its introduction, or a
 * fixed placeholder text when the introduction is null or empty.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.CityInfo;

import java.util.List;

public class CurrentCityDataAdapter extends BaseMultiItemQuickAdapter<CityInfo, BaseViewHolder> {
    public CurrentCityDataAdapter(@Nullable List<CityInfo> data) {
        super(data);
        addItemType(LocationScope.CITY.getCode(), R.layout.item_area_city_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        TextView tv_desc = helper.getView(R.id.tv_desc);
        // StringUtils.isEmpty treats null and zero-length text alike, so both show the
        // placeholder.
        if (StringUtils.isEmpty(item.getIntro())) {
            tv_desc.setText("暂无介绍...");
        } else {
            tv_desc.setText(item.getIntro());
        }
    }
}
