/*
 * Holds a different-device flag, defaulting to 0, and a device name.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class CheckUserInfoSubject {

    private Integer differentDevice = 0;
    private String deviceName;
}
