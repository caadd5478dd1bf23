/*
 * A callback that receives an ItemEvent for a child of a list item; the argument is annotated as
 * nullable.
 */
package app.listener2;

import androidx.annotation.Nullable;

/**
 * RecyclerView 列表条目子项-事件监听
 */
public interface ItemEventListener {
    void onItemEvent(@Nullable final ItemEvent ie);
}
