/*
 * Lists three fixed map choices, coded 0, 1 and 2, each row showing a drawable and a label picked
 * by that code. The list is built in the constructor, so the adapter needs no data from outside.
 */
package com.mivano.p7i.mvp.ui.popup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivano.p7i.R;

import com.google.common.collect.Lists;

public class MapSelectAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder helper, final Integer mapType) {

        final RoundedImageView icon = helper.getView(R.id.icon);

        // Any code other than 0, 1 or 2 sets neither the icon nor the label, so such a row keeps
        // whatever the layout or a recycled row left there.
        if (mapType.equals(0)) {

            icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_amap));

            helper.setText(R.id.tv_name, "用高德地图打开");

        } else if (mapType.equals(1)) {

            icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_baidu_map));

            helper.setText(R.id.tv_name, "用百度地图打开");

        } else if (mapType.equals(2)) {

            icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_tencent));

            helper.setText(R.id.tv_name, "用腾讯地图打开");

        }

    }


    public MapSelectAdapter() {

        super(R.layout.item_third_party_map_layout, Lists.newArrayList(new Integer[]{0, 1, 2}));

    }

}
