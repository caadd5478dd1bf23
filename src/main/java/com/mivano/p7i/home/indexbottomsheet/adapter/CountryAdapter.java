/*
 * Binds country entries with name, intro and a flag image. The flag drawable is found by a name
 * built from the country code, and a default image is used when no such drawable exists.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.p7i.home.R;

import java.util.List;

public class CountryAdapter extends BaseMultiItemQuickAdapter<CountryInfo, BaseViewHolder> {

    public CountryAdapter(@Nullable List<CountryInfo> data) {
        super(data);

        // Items must report the COUNTRY code as their type to get this layout.
        addItemType(LocationScope.COUNTRY.getCode(), R.layout.item_area_country_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryInfo item) {
        final TextView tvName = (TextView) helper.getView(R.id.tv_name);
        final TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        tvName.setText(item.getName());
        tvDesc.setText(item.getIntro());

        final ImageView ivImg = helper.getView(R.id.image);

        // 根据名称找出国旗资源，找不到时使用默认图
        int resId = ResourceUtils.getDrawableIdByName("flag_" + item.getCode().toLowerCase() + "_ball");

        // A lookup by name returns 0 when no drawable has that name, which selects the default
        // image.
        if(resId != 0) {
            ivImg.setImageResource(resId);
        } else {
            ivImg.setImageResource(R.drawable.ic_default_avatar);
        }
    }
}
