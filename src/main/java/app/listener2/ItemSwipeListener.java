/*
 * Receives swipe callbacks for RecyclerView items. Start and clear give a holder and a position,
 * end gives a direction, and moving gives drawing data.
 */
package app.listener2;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑动->监听
 */
public interface ItemSwipeListener {
    void onSwipeStart(final RecyclerView.ViewHolder viewHolder,final int pos);
    void onSwipeClear(final RecyclerView.ViewHolder viewHolder,final int pos);
    /**
     * Unlike the other callbacks, the second argument here is a swipe direction, not a position.
     */
    void onSwipeEnd(final RecyclerView.ViewHolder viewHolder,final int direction);
    /**
     * The canvas and the dX/dY offsets let an implementation draw custom content while the item
     * moves.
     */
    void onSwipeMoving(final Canvas canvas,final RecyclerView.ViewHolder viewHolder,final float dX,final float dY,final boolean isCurrentlyActive);
}
