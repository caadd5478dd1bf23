/*
 * Wraps a single unread notification count in a Lombok-generated bean.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class MsgNotifyUnReadNumSubject {
    private Integer num;
}
