package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表项单击事件监听
 *
 */
// Extends BRVAH's listener of the same shape, so it can be handed to BaseQuickAdapter. The
// decompiled screens mix up item and child clicks, so it also serves as BRVAH's OnItemChildClickListener.
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * position is the index of the clicked item; view is the view that was clicked.
     */
    void onItemClick(@NonNull final BaseQuickAdapter adapter,@NonNull final View view,final int position);


    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClick(adapter, view, position);
    }
}
