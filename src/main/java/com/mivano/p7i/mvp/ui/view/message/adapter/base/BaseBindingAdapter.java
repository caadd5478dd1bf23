package com.mivano.p7i.mvp.ui.view.message.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the notification detail lists. T is the row entity and VH the holder class BRVAH
 * creates for each row (it reads VH from the subclass's type arguments); rows are bound in
 * convert(holder, item), which gets the item as Object. The screen also keeps the notification's
 * parent type on the adapter (emptyViewId) to tell the list kinds apart in its click handlers.
 */
public abstract class BaseBindingAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<Object, BaseViewHolder> {

    private int emptyViewId;

    public BaseBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Makes the view with this id inside each row report clicks to the item-child listener. */
    public void setChildClickViewId(int viewId) {
        addChildClickViewIds(viewId);
    }

    public int getEmptyViewId() {
        return emptyViewId;
    }

    public void setEmptyViewId(int emptyViewId) {
        this.emptyViewId = emptyViewId;
    }
}
