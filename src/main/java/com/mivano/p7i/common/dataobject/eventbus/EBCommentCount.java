package com.mivano.p7i.common.dataobject.eventbus;

/**
 * Total number of comments of the list just loaded, shown in the reply sheet's title.
 */
public class EBCommentCount {
    private long count;

    public EBCommentCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
