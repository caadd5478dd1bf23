/*
 * Binds the three action buttons from a caller-supplied list; item types 1, 2 and 3 choose the
 * zan, useful and star layouts, while one convert routine fills icon, name and compact count for
 * all of them.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.dataobject.ThreeButtonMenuItemInfo;
import com.mivano.p7i.mine.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 三按钮菜单Adapter
 */
public class ThreeButtonMenuAdapter extends BaseMultiItemQuickAdapter<ThreeButtonMenuItemInfo, BaseViewHolder> {


    public ThreeButtonMenuAdapter(List<ThreeButtonMenuItemInfo> list) {
        super(list);

        // The library picks the layout from the type value each item reports, so items must report
        // 1, 2 or 3 to use these layouts.
        addItemType(1, R.layout.item_three_button_zan);
        addItemType(2, R.layout.item_three_button_useful);
        addItemType(3, R.layout.item_three_button_star);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ThreeButtonMenuItemInfo item) {

        // 设置图片
        ImageView ivType = holder.getView(R.id.tv_icon);
        // All three types share one bind: the icon through ResourceUtils.getDrawable, the name, and a compact count
        // from formatCompactInteger.
        ivType.setImageDrawable(ResourceUtils.getDrawable(item.getIcon()));

        // 设置文字
        holder.setText(R.id.tv_name, item.getName());

        // Every registered layout must contain tv_icon, tv_name and tv_num, since convert looks
        // them up whatever the item type.
        holder.setText(R.id.tv_num, FormatUtils.formatCompactInteger(item.getNum()));
    }

}
