/*
 * Binds each saved place to one row of the place-list layout: its name from posInfo, a second line
 * that is either the address or formatted latitude and longitude, and an optional distance label.
 */
package com.mivano.p7i.mvp.ui.view.star.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.R;
import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;

import java.text.DecimalFormat;

/**
 * 收藏的地点列表
 */
public class CollectGeoAdapter extends BaseQuickAdapter<CollectGeoEntity, BaseViewHolder> {

    /**
     * Always gives two fraction digits, and the integer digit is optional: 30.2567 becomes "30.26"
     * and 0.5 becomes ".50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.00");

    public CollectGeoAdapter() {
        super(R.layout.star_adapter_geo_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectGeoEntity entity) {
        holder.setText(R.id.star_adapter_geo_list_name, entity.getPosInfo());
        // A null area level shows the address, and any non-null level shows the coordinates
        // instead.
        if(entity.getAreaLevel() == null){
            holder.setText(R.id.common_adapter_ask_list_geo, entity.getAddress());
        }else{
            holder.setText(R.id.common_adapter_ask_list_geo, "纬度:"+decimalFormat.format(entity.getLat()) + "·经度:"+decimalFormat.format(entity.getLng()) );
        }

        EasyTextView distance = holder.getView(R.id.star_adapter_reply_list_distance);

        // The distance arrives as text and is hidden when StringUtils.isEmpty is true for it.
        if(StringUtils.isEmpty(entity.getDistance())){
            distance.setVisibility(View.GONE);
        }else{
            distance.setVisibility(View.VISIBLE);
            distance.z(entity.getDistance());
        }

    }

}
