/*
 * Holds one money record as a plain bean; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class MoneyRecordEntity {
    private Long id;
    private Integer type;
    private String money;
    private Long gmtCreate;
    /**
     * 订单编号
     */
    private String transId;
    /**
     * 是否提现
     */
    private Integer isCash;
}
