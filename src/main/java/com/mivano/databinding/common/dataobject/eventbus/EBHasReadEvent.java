package com.mivano.databinding.common.dataobject.eventbus;

/**
 * Posted by the reply lists once their messages count as read; the reply sheet keeps the flag to
 * decide what it reports when it closes.
 */
public class EBHasReadEvent {
    private boolean read;

    public EBHasReadEvent(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
