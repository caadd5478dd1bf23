/*
 * Drives drag-to-reorder and swipe gestures for a RecyclerView through a BaseDraggableModule,
 * excluding four view types from every gesture. onSelectedChanged tags an item view when a drag or
 * swipe starts. clearView reads those tags to send the matching end callback to the module and
 * then resets them. Movement flags and thresholds live in fields that the setters change and the
 * helper's queries read.
 */
package app.drag;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.module.BaseDraggableModule;

public class ItemDragCallback extends DragAndSwipeCallback {

    /**
     * Fraction of the item's size it must travel before a drag counts as a move; getMoveThreshold
     * returns it.
     */
    private float moveThreshold = 0.1f;

    /**
     * Fraction of the item's size in the swipe direction a swipe must pass to count, e.g. 700
     * pixels on a 1000-pixel-wide row.
     */
    private float swipeThreshold = 0.7f;

    private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    /**
     * END is right in left-to-right layouts and left in right-to-left ones, so by default only
     * that one direction swipes.
     */
    private int swipeFlags = ItemTouchHelper.END;

    /**
     * May be null. Every use below checks for null first, and both enable checks return false when
     * it is null.
     */
    private BaseDraggableModule dragModule;

    public ItemDragCallback(BaseDraggableModule dragModule) {
        super(dragModule);
        this.dragModule = dragModule;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // Only items of the same view type swap. Dragging over another type returns false, so the
        // helper does not call onMoved for that target.
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        if (dragModule != null) {
            dragModule.onItemDragMoving(viewHolder, target);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The tag marks this view so that clearView later knows a drag or swipe began on it. Idle
        // states and special types set no tag.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            if (dragModule != null) {
                dragModule.onItemDragStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            if (dragModule != null) {
                dragModule.onItemSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }
        // super runs after the module callbacks, for every action state including idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (!isSpecialViewType(viewHolder) && dragModule != null) {
            dragModule.onItemSwiped(viewHolder);
        }
    }

    public void setDragFlags(int dragFlags) {
        this.dragFlags = dragFlags;
    }

    public void setMoveThreshold(float moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    public void setSwipeFlags(int swipeFlags) {
        this.swipeFlags = swipeFlags;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Special types never received a tag, so there is nothing to end.
        if (isSpecialViewType(viewHolder)) {
            return;
        }
        // getTag is null for views never dragged, so the null check guards the Boolean unboxing.
        // Resetting the tag to false keeps a later clearView from firing onItemDragEnd again.
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null
                && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
            if (dragModule != null) {
                dragModule.onItemDragEnd(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
        }
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null
                && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
            if (dragModule != null) {
                dragModule.onItemSwipeClear(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isSpecialViewType(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(this.dragFlags, this.swipeFlags);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return dragModule != null && dragModule.isSwipeEnabled();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is off whenever the module reports a toggle view.
        return dragModule != null && dragModule.isDragEnabled() && !dragModule.hasToggleView();
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // For a row with left 0 and right 1080, dX 300 clips x to 0..300 with the origin at (0,
        // top), and dX -300 clips x to 780..1080 with the origin at (780, top). The module
        // therefore draws only in the strip between the row's resting edge and its dragged edge.
        // dX 0 takes the else branch and gets an empty clip.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            View itemView = viewHolder.itemView;
            // save and restore keep the clip and the translation from affecting other children
            // drawn on the same canvas.
            canvas.save();
            /*
             * 在 clipRect 中将 left 或者 right 设置成本来的 left 或者 right，那么在结合 translation
             * 到相同的坐标，就可以达到完成不滑动的效果
             */
            if (dX > 0) {
                canvas.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                canvas.translate(itemView.getLeft(), itemView.getTop());
            } else {
                canvas.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                canvas.translate(itemView.getRight() + dX, itemView.getTop());
            }
            if (dragModule != null) {
                dragModule.onItemSwiping(canvas, viewHolder, dX, dY, isCurrentlyActive);
            }
            canvas.restore();
        }
    }

    // 这些视图类型不参与拖拽和侧滑
    private boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        int viewType = viewHolder.getItemViewType();
        // Only these exact values match; any other view type drags and swipes under the flags
        // above.
        return viewType == 268435729 || viewType == 268436002 || viewType == 268436275
                || viewType == 268436821;
    }
}
