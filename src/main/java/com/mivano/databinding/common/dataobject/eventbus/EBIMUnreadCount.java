package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Carries the number of unread IM conversations, posted after the IM login and by the
 * conversation list. No present subscriber reads it yet.
 */
public class EBIMUnreadCount {
    private int count;

    public EBIMUnreadCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
