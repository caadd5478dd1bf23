package com.mivano.databinding.common.dataobject.eventbus;

/**
 * New state of the mine panel bottom sheet: 0 collapsed, 1 half expanded, 2 expanded.
 */
public class EBSlideMinePanelStateEvent {
    private int state;

    public EBSlideMinePanelStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
