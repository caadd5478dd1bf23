/*
 * Shows each amount string as a button label in a grid cell with "元" appended, so "50" becomes
 * "50元".
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.mine.R;

/**
 * 金额列表适配器
 */
public class MoneyGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MoneyGridAdapter() {
        super(R.layout.item_money_grid_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Button button = helper.getView(R.id.money);
        button.setText(item + "元");
    }

}
