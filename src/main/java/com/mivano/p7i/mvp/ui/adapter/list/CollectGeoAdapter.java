/*
 * Binds each CollectGeoEntity of a favorites list into item_collect_geo, showing its position
 * info, an address line and an optional distance.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.helper.LocationLoader;

import java.text.DecimalFormat;

/**
 * Description 我的收藏
 */

public class CollectGeoAdapter extends BaseQuickAdapter<CollectGeoEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * The pattern always prints two decimals but drops a leading zero: 0.5 becomes .50, and
     * 31.2345 becomes 31.23.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.00");

    public CollectGeoAdapter() {
        super(R.layout.item_collect_geo, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectGeoEntity item) {

        helper.setText(R.id.tv_pos_info, item.getPosInfo());

        // location
        if (item.getAreaLevel() == null) {
            helper.setText(R.id.tv_address, item.getAddress());
        } else {
            // Any non-null areaLevel replaces the address with latitude and longitude, each
            // formatted with decimalFormat.
            helper.setText(R.id.tv_address, "纬度:" + decimalFormat.format(item.getLat()) + "·经度:" + decimalFormat.format(item.getLng()));
        }

        EasyTextView tvDistance = helper.getView(R.id.tv_distance);
        LocationLoader.bind(tvDistance);
        // The distance here is a ready-made string; StringUtils.isEmpty is true for null or empty,
        // and then the view is hidden.
        if (StringUtils.isEmpty(item.getDistance())) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.b(item.getDistance());
        }

    }
}
