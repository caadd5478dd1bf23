/*
 * Carries one question summary as a Lombok bean, keeping status and type as raw Integer codes.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class MyQuestionSubject {
    private Long id;
    private Long gmtCreate;
    private Long finishTime;
    private String title;
    private Integer rewardStatus;
    private Integer orderStatus;
    private Integer type;
    private Integer answerCount;
    private Long orderId;
}
