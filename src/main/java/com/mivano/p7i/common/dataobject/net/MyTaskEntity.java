/*
 * Carries one task with its publisher, question and position details as a Lombok bean with
 * generated accessors.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class MyTaskEntity {
    private Long orderId;
    private Long publishUserId;
    private String publishNickName;
    private String publishAvatar;
    private Long gmtCreate;
    private Long gmtModified;
    private Long finishTime;
    private Integer questionStatus;
    private Integer status;
    private Long qid;
    /**
     * 问题的标题
     */
    private String title;
    /**
     * 问题的位置
     */
    private String posInfo;

    /**
     * Boxed Double coordinates stay null when unset, rather than defaulting to zero.
     */
    private Double lat;
    private Double lng;
    /**
     * 距离
     */
    private String distance;
}
