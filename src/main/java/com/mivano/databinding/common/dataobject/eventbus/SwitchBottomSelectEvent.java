package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Asks the bottom bar to select the tab at index; the index must lie within the bottom menu.
 */
public class SwitchBottomSelectEvent {
    private int index;

    public SwitchBottomSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
