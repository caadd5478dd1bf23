/*
 * Binds each FunMenuItemInfo in the list to one item_fun_menu_layout row. The icon resource and
 * name go into the row, the holder's badge view is first attached to the icon, and the item's
 * unread flag then picks which badge call is made.
 */
package com.mivano.p7i.mvp.ui.adapter.mystatic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.FunMenuItemInfo;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

import java.util.List;

public class FunMenuAdapter extends BaseQuickAdapter<FunMenuItemInfo, BadgeViewHolder> {


    public FunMenuAdapter(final List<FunMenuItemInfo> menuItemInfoList) {

        super(R.layout.item_fun_menu_layout, menuItemInfoList);

    }


    @Override
    protected void convert(final BadgeViewHolder holder, final FunMenuItemInfo itemInfo) {

        final ImageView icon = holder.getView(R.id.iv_icon);
        icon.setImageResource(itemInfo.getIcon());
        holder.setText(R.id.tv_name, itemInfo.getName());
        //有则显示badge

        holder.getBadgeView().a(icon);

        // Only an unread value equal to YesNoFlag.YES's code takes the first branch. Because
        // equals is called on the constant, a null unread value goes to the else branch instead of
        // throwing.
        if (YesNoFlag.YES.getCode().equals(itemInfo.getUnRead())) {

            holder.getBadgeView().a("");

        } else {

            holder.getBadgeView().d(0);

        }

    }

}
