/*
 * Renders one row per ReportItem in the popup's action menu, choosing an icon and a fixed Chinese
 * label from the item's integer type. Types 0 and 1 are report actions, 2 and 3 delete actions, 4
 * and 5 cancel actions and 6 an edit action. Every icon goes through DrawableUtils.tintDrawable
 * with the same gray_15 colour.
 */
package com.mivano.databinding.detail.mvp.view.popup.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.utils.DrawableUtils;
import com.mivano.databinding.detail.DetailResources;

public class ReportMenuAdapter extends BaseQuickAdapter<ReportMenuAdapter.ReportItem, BaseViewHolder> {
    public ReportMenuAdapter() {
        // Uses the same row layout as ShareChannelAdapter and passes null as the initial data, so
        // the menu entries are supplied by the caller afterwards.
        super(DetailResources.layout.item_share_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportItem item) {
        ImageView iconView = helper.getView(DetailResources.id.icon);
        // Integer.equals is called on the stored type, so a null type throws here. A type outside
        // 0 to 6 matches no branch, and the row keeps the icon and label the recycled holder last
        // showed.
        if (item.getType().equals(0)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_report, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "举报此问题");
        } else if (item.getType().equals(1)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_report, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "举报此回答");
        } else if (item.getType().equals(2)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_delete, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "删除问题");
        } else if (item.getType().equals(3)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_delete, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "删除回答");
        } else if (item.getType().equals(4)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_cancel_task, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "取消任务");
        } else if (item.getType().equals(5)) {
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.mipmap.ic_cancel_publish, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "取消发布");
        } else if (item.getType().equals(6)) {
            // Only this branch takes its icon from the drawable resources instead of mipmap.
            iconView.setImageDrawable(DrawableUtils.tintDrawable(getContext(), DetailResources.drawable.ic_edit_white_24dp, DetailResources.color.gray_15));
            helper.setText(DetailResources.id.tv_name, "编辑回答");
        }
    }

    /**
     * Menu entry holding the action code that convert switches on, plus a selected flag that
     * convert does not read.
     */
    public static class ReportItem {
        private Integer type;
        private boolean selected = false;

        public ReportItem(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
