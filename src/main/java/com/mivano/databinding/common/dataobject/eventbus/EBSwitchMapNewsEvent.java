package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Asks the map to switch its news layer: 1 China news, 2 international news, 3 local news. No
 * present subscriber reads it yet.
 */
public class EBSwitchMapNewsEvent {
    private int newsType;

    public EBSwitchMapNewsEvent(int newsType) {
        this.newsType = newsType;
    }
}
