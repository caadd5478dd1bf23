package com.weigan.loopview;

/**
 * Stand-in for LoopView's OnItemSelectedListener (com.weigan.loopview, not served): told the index
 * of the item that came to rest in the middle of the wheel after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
