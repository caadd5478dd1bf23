/*
 * Event carrying one count; the int constructor argument is autoboxed, so num starts non-null.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class EBMessageNotifySubtractNumberEvent {
    private Integer num;

    public EBMessageNotifySubtractNumberEvent(int count) {
        num = count;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
