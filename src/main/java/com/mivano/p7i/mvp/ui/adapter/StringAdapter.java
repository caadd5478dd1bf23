/*
 * Shows strings one per row in the platform's single-line item layout, writing each string into
 * its text1 TextView.
 */
package com.mivano.p7i.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public  class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringAdapter() {
        // 注意这里使用单行布局 android.R.layout.simple_list_item_1,要求必须返回 TextView
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
