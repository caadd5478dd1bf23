package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 任务
 */
@Data
public class TaskEntity {
    //任务id
    private Long orderId;

    //问题id
    private Long qid;

    //接任务时间
    private Long gmtCreate;

    //完成时间
    private Long finishTime;

    //任务标题
    private String title;

    //位置
    private String posInfo;

    //纬度
    private double lat;

    //经度
    private double lng;

    //问答题状态
    private Integer questionStatus;

    //订单状态
    private Integer orderStatus;

}
