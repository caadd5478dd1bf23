/*
 * Receives drag callbacks for RecyclerView items: a start with the dragged holder and its
 * position, moves that carry the source and target holders with their positions, and an end.
 */
package app.listener2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖拽监听
 */
public interface ItemDragListener {
    void onItemDragStart(final RecyclerView.ViewHolder viewHolder,final int pos);
    void onItemDragMoving(final RecyclerView.ViewHolder viewHolder1,final int from,final RecyclerView.ViewHolder viewHolder2,final int to);
    void onItemDragEnd(final RecyclerView.ViewHolder viewHolder,final int pos);
}
