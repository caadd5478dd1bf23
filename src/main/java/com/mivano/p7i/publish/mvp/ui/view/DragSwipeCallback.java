/*
 * Declares the hooks a drag-and-swipe handler for RecyclerView items answers: whether long-press
 * dragging, item dragging and swiping are enabled, plus callbacks as an item is selected, moved
 * onto another, swiped, drawn, released, cleared or finishes dragging.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface DragSwipeCallback {
    boolean isLongPressDragEnabled();

    boolean isItemViewSwipeEnabled();

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    boolean isItemDragEnabled();

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);

    void onItemReleased(RecyclerView.ViewHolder viewHolder);

    void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
