/*
 * Holds money, agreement and cash as strings; Lombok's @Data generates accessors.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class YEEntity {
    //金额
    private String money;

    //协议
    private String agreement;

    private String cash;

}
