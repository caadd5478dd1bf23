/*
 * Binds each amount string into item_money_grid_layout by passing it unchanged to the money
 * EasyTextView.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;

public class MoneyGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoneyGridAdapter() {
        super(R.layout.item_money_grid_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        EasyTextView etTextView= helper.getView(R.id.money);
        etTextView.b(item);
    }
}
