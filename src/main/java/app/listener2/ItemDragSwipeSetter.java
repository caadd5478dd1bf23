/*
 * Declares the setters that register swipe and drag listeners; both parameters are annotated as
 * nullable.
 */
package app.listener2;

import androidx.annotation.Nullable;

public interface ItemDragSwipeSetter {
    void setItemSwipeListener(@Nullable final ItemSwipeListener l);
    void setItemDragListener(@Nullable final ItemDragListener l);
}
