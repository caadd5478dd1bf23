/*
 * Binds each ThreeButtonMenuItemInfo to an item_three_button row, putting the icon as the left
 * compound drawable of the EasyTextView and showing the name and the count as formatted by
 * FriendlyUtils.getNum.
 */
package com.mivano.p7i.mvp.ui.adapter.mystatic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.ThreeButtonMenuItemInfo;
import com.mivano.p7i.common.utils.FriendlyUtils;

import java.util.List;

public class ThreeButtonMenuAdapter extends BaseQuickAdapter<ThreeButtonMenuItemInfo, BaseViewHolder> {

    public ThreeButtonMenuAdapter(final List<ThreeButtonMenuItemInfo> menuItemInfoList) {

        super(R.layout.item_three_button, menuItemInfoList);

    }


    @Override
    protected void convert(final BaseViewHolder holder, final ThreeButtonMenuItemInfo itemInfo) {

        final EasyTextView ic = holder.getView(R.id.tv_icon);

        // The zeros for top, right and bottom leave only the left drawable set; the icon value is
        // used as a drawable resource id.
        ic.setCompoundDrawablesWithIntrinsicBounds(itemInfo.getIcon(), 0, 0, 0);
        holder.setText(R.id.tv_name, itemInfo.getName());

        holder.setText(R.id.tv_num, FriendlyUtils.getNum(itemInfo.getNum()));
    }

}
