/*
 * Shows a list of plain strings, one per row, using the platform's simple_list_item_1 layout and
 * placing each string into its text1 view.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UpdateLogAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public UpdateLogAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String text) {
        holder.setText(android.R.id.text1,text);
    }
}
