package com.mivano.p7i.kotlin;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the notification list's item providers: binds an item through the badge-carrying holder
 * the notification adapter creates.
 *
 * @param <T> the notification item
 */
public abstract class BaseNotifyProvider<T> extends BaseItemProvider<T> {

    public abstract void convert(@NonNull BadgeViewHolder holder, T item);

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        convert((BadgeViewHolder) helper, item);
    }
}
