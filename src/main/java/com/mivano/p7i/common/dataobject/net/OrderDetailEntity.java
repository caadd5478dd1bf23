/*
 * Plain data holder for an order view grouping the publishing and receiving users, question title,
 * timestamps, position, money and several status codes; Lombok's @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.mivano.p7i.common.dataobject.net;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderDetailEntity {

    private Long    publishUserId;
    private String  publishNickName;
    private String  publishAvatar;
    private Long receiveUserId;
    private String  receiveNickName;
    private String  receiveAvatar;
    private String  questionTitle;
    private Long gmtModified;
    private Long publishTime;
    private Long finishTime;
    private Long orderId;
    private String  posInfo;
    /**
     * Primitive doubles, so unset coordinates read as 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private BigDecimal money;
    private String  reason;
    private Integer questionRewardStatus;
    private Integer questionOrderStatus;
    private Integer orderStatus;
    private Integer orderQuestionStatus;
    private String  orderDesc;
    private Long aid;
    private Long qid;
    private Long orderGmtCreate;


}
