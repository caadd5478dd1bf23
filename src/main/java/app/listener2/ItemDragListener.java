package app.listener2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖拽监听
 */
public interface ItemDragListener {
    void onItemDragStart(final RecyclerView.F_2 viewHolder,final int pos);
    /**
     * Receives both the source and target holders, with their positions from and to.
     */
    void onItemDragMoving(final RecyclerView.F_2 viewHolder1,final int from,final RecyclerView.F_2 viewHolder2,final int to);
    void onItemDragEnd(final RecyclerView.F_2 viewHolder,final int pos);
}
