/*
 * A callback that receives an ItemChange when a list item is modified; the argument is annotated
 * as nullable.
 */
package app.listener2;

import androidx.annotation.Nullable;

/**
 * RecyclerView 列表条目修改
 */
public interface ItemChangeListener {
    void onItemChanged(@Nullable final ItemChange i);
}
