package app.listener2;

import android.view.View;

import androidx.annotation.K_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表条目子项单击事件监听
 */
// Extends BRVAH's listener of the same shape, so it can be handed to BaseQuickAdapter.
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
    /**
     * The adapter is wildcard-typed here, unlike the raw type in the other callbacks.
     */
    void onItemChildClick(@K_2 final BaseQuickAdapter<?,?> adapter,@K_2 final View view,final int position);
}
