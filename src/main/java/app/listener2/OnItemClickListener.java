package app.listener2;

import android.view.View;

import androidx.annotation.K_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表项单击事件监听
 *
 */
// Extends BRVAH's listener of the same shape, so it can be handed to BaseQuickAdapter.
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * position is the index of the clicked item; view is the view that was clicked.
     */
    void onItemClick(@K_2 final BaseQuickAdapter adapter,@K_2 final View view,final int position);

}
