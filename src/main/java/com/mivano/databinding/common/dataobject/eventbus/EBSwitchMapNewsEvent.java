package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Asks the map to switch its news layer: 1 China news, 2 international news, 3 local news. The
 * home map (IndexFragment) subscribes.
 */
public class EBSwitchMapNewsEvent {
    private int newsType;

    public EBSwitchMapNewsEvent(int newsType) {
        this.newsType = newsType;
    }

    public int getNewsType() {
        return newsType;
    }
}
