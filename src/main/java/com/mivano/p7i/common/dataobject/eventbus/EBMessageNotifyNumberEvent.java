package com.mivano.p7i.common.dataobject.eventbus;

/**
 * Number of unread notifications, posted by the notify list for the bottom bar badge. num is
 * boxed and passed through as given, so a null count reaches the subscriber as null.
 */
public class EBMessageNotifyNumberEvent {
    private Integer num;

    public EBMessageNotifyNumberEvent(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num;
    }
}
