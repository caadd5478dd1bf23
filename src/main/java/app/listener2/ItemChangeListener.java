package app.listener2;

import androidx.annotation.L_2;

/**
 * RecyclerView 列表条目修改
 */
public interface ItemChangeListener {
    /**
     * Receives the ItemChange describing a modified list entry.
     */
    void onItemChanged(@L_2 final ItemChange i);
}
