/*
 * Lists share targets as integer codes and renders each one as an untinted icon plus a Chinese
 * label, using the same row layout as the report menu.
 */
package com.mivano.databinding.detail.mvp.view.popup.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.mivano.databinding.detail.DetailResources;

public class ShareChannelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ShareChannelAdapter() {
        // The initial data is the codes 0, 1 and 2, so the branch for code 3 below renders only if
        // a caller adds 3 to the data.
        super(DetailResources.layout.item_share_layout, Lists.newArrayList(new Integer[]{0, 1, 2}));
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView iconView = helper.getView(DetailResources.id.icon);
        // Each code maps to a mipmap icon loaded straight from resources. A code outside 0 to 3
        // leaves the recycled row unchanged.
        if (item.equals(0)) {
            iconView.setImageDrawable(getContext().getResources().getDrawable(DetailResources.mipmap.ic_share_weixin));
            helper.setText(DetailResources.id.tv_name, "微信好友");
        } else if (item.equals(1)) {
            iconView.setImageDrawable(getContext().getResources().getDrawable(DetailResources.mipmap.ic_share_circle));
            helper.setText(DetailResources.id.tv_name, "朋友圈");
        } else if (item.equals(2)) {
            iconView.setImageDrawable(getContext().getResources().getDrawable(DetailResources.mipmap.ic_share_qq));
            helper.setText(DetailResources.id.tv_name, "QQ");
        } else if (item.equals(3)) {
            iconView.setImageDrawable(getContext().getResources().getDrawable(DetailResources.mipmap.ic_share_weibo));
            helper.setText(DetailResources.id.tv_name, "新浪微博");
        }
    }
}
