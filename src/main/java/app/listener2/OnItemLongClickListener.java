/*
 * A callback for a long press on a whole list item. It is given the raw BaseQuickAdapter, the item
 * view and its position, and it returns a boolean.
 */
package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表项长按事件监听
 *
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(@NonNull final BaseQuickAdapter adapter,@NonNull final View view,final int position);

}
