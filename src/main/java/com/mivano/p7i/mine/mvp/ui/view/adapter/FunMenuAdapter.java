/*
 * Binds a caller-supplied list of tool menu entries into icon-and-name cells, each with a badge
 * attached to the icon to mark unread entries.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.FunMenuItemInfo;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.mine.R;

import java.util.List;

/**
 * 工具菜单适配器
 */
public class FunMenuAdapter extends BaseQuickAdapter<FunMenuItemInfo, BadgeViewHolder> {

    public FunMenuAdapter(List<FunMenuItemInfo> list) {
        super(R.layout.item_fun_menu_layout, list);
    }

    @Override
    protected void convert(BadgeViewHolder helper, FunMenuItemInfo item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        imageView.setImageResource(item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        // The badge is bound and set on every bind: empty badge text when unread equals the YES
        // code, number 0 for any other value, so recycled cells never keep an old badge.
        helper.getBadgeView().bindTarget(imageView);
        if(YesNoFlag.YES.getCode().equals(item.getUnRead())){
            helper.getBadgeView().setBadgeText("");
        } else {
            helper.getBadgeView().setBadgeNumber(0);
        }
    }
}
