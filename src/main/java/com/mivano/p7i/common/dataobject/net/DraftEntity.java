package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class DraftEntity {


    /**
     * pkId 主键
     * title 标题
     * content 内容
     * qid 问题id
     * aid 回答id
     * type 草稿类型（0：问题，1：回答, 2: 技术分享）
     * summary 摘要
     * gmtCreate 草稿保存时间时间戳
     * questionLat 地理信息
     * questionLng 地理信息
     */

    private Long pkId;
    private String title;
    private String content;
    private Long qid;
    private Long aid;
    /**
     * Boxed Integer: may be null besides 0, 1 and 2, so check before unboxing.
     */
    private Integer type;

    private String summary;
    private Long gmtCreate;

    // 地理信息
    private Double questionLat;
    private Double questionLng;
}
