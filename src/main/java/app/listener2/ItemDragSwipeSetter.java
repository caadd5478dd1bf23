package app.listener2;

import androidx.annotation.L_2;

/**
 * Swipe and drag callbacks are registered separately, each through its own setter.
 */
public interface ItemDragSwipeSetter {
    void setItemSwipeListener(@L_2 final ItemSwipeListener l);
    void setItemDragListener(@L_2 final ItemDragListener l);
}
