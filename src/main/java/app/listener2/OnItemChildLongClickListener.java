/*
 * A callback for a long press on a child view inside a list item. It is given the raw
 * BaseQuickAdapter, the pressed view and the item position, and it returns a boolean.
 */
package app.listener2;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * RecyclerView 列表项子项长按事件监听
 *
 */
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull final BaseQuickAdapter adapter,@NonNull final View view,final int position);

}
