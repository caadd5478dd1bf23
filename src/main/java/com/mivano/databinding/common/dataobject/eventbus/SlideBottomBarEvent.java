/*
 * Event class holding a single private float that defaults to 0.
 */
package com.mivano.databinding.common.dataobject.eventbus;

/**
 * 拖动bottom bar
 */
public class SlideBottomBarEvent {
    private float y;
}
