/*
 * Shows province entries in a multi-type list where the province and nearby location-scope codes
 * share the same row layout, so both kinds of item render the same way. convert sets the name and
 * introduction, passes the shorthand to the letter view and paints that view's background from the
 * item's colour string.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;

import java.util.List;

public class CurrentProvinceDataAdapter extends BaseMultiItemQuickAdapter<ProvinceInfo, BaseViewHolder> {
    public CurrentProvinceDataAdapter(@Nullable List<ProvinceInfo> data) {
        super(data);
        addItemType(LocationScope.PROVINCE.getCode(), R.layout.item_area_province_layout);
        addItemType(LocationScope.NEARBY.getCode(), R.layout.item_area_province_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProvinceInfo item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Registers the question button's id so that taps on it reach the adapter's child click
        // listener instead of counting as a row click.
        addChildClickViewIds(R.id.btn_question);

        tv_name.setText(item.getName());
        tv_desc.setText(item.getIntro());

        RoundedLetterView mLetterViewOne = helper.getView(R.id.rlv_name_view);
        mLetterViewOne.a(item.getShorthand());
        // string2Int parses the colour text by Color.parseColor rules; for example "#FF8800"
        // becomes the opaque colour 0xFFFF8800.
        mLetterViewOne.setBackgroundColor(ColorUtils.string2Int(item.getBgColor()));
    }
}
