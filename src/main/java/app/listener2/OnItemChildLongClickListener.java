package app.listener2;

import android.view.View;

import androidx.annotation.K_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表项子项长按事件监听
 *
 */
public interface OnItemChildLongClickListener {
    /**
     * Same shape as the item long-press callback, but for child views.
     */
    boolean onItemChildLongClick(@K_2 final BaseQuickAdapter adapter,@K_2 final View view,final int position);

}
