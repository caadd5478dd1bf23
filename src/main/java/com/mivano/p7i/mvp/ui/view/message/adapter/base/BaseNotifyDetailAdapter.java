/*
 * Base for the notification-detail list adapters: each subclass fixes one row layout and starts
 * with no data. It also carries a detail type that callers set and read, which nothing here reads.
 */
package com.mivano.p7i.mvp.ui.view.message.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.p7i.mvp.ui.view.message.adapter.holder.BadgeViewHolder;

public abstract class BaseNotifyDetailAdapter<N , B extends BadgeViewHolder> extends BaseQuickAdapter {

    /**
     * 详情类型
     */
    protected Integer detailType;

    public BaseNotifyDetailAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public Integer getDetailType() {
        return detailType;
    }

    public void setDetailType(Integer detailType) {
        this.detailType = detailType;
    }
}
