/*
 * Binds province entries, and the nearby entry, into one layout with name and intro. A letter
 * badge is filled from the shorthand and colored from the item's color string.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.home.R;

import java.util.List;

public class ProvinceAdapter extends BaseMultiItemQuickAdapter<ProvinceInfo, BaseViewHolder> {
    public ProvinceAdapter(@Nullable List<ProvinceInfo> data) {
        super(data);

        addItemType(LocationScope.PROVINCE.getCode(), R.layout.item_area_province_layout);
        // NEARBY shares the province layout, so a nearby item renders exactly like a province.
        addItemType(LocationScope.NEARBY.getCode(), R.layout.item_area_province_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceInfo item) {
        final TextView tvName = (TextView) helper.getView(R.id.tv_name);
        final TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        tvName.setText(item.getName());
        tvDesc.setText(item.getIntro());

        final RoundedLetterView letterView = (RoundedLetterView) helper.getView(R.id.rlv_name_view);
        letterView.j(item.getShorthand());
        // The color comes from a string such as "#3F51B5", parsed into an int by
        // ColorUtils.string2Int.
        letterView.setBackgroundColor(ColorUtils.string2Int(item.getBgColor()));
    }
}
