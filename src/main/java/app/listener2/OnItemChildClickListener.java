package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表条目子项单击事件监听
 */
// Extends BRVAH's listener of the same shape, so it can be handed to BaseQuickAdapter. The
// decompiled screens mix up item and child clicks, so it also serves as BRVAH's OnItemClickListener.
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener,
        com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * The adapter is wildcard-typed here, unlike the raw type in the other callbacks.
     */
    void onItemChildClick(@NonNull final BaseQuickAdapter<?,?> adapter,@NonNull final View view,final int position);

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemChildClick(adapter, view, position);
    }
}
