/*
 * Event with one public boolean, set at construction and mutable afterwards.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class ShowAndHideBottomBarEvent {
    public ShowAndHideBottomBarEvent(boolean slideUpOrDown) {
        this.slideUpOrDown = slideUpOrDown;
    }

    public boolean slideUpOrDown;
}
