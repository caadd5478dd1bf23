/*
 * Holds one "at me" notification as a Lombok @Data bean, with generated getters, setters, equals,
 * hashCode and toString, and reports its type field as the item type that a multi-type list
 * adapter uses to pick a layout.
 */
package com.mivano.p7i.common.dataobject.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

@Data
public class NotifyAtMeEntity implements MultiItemEntity {
    private String nickName;
    private Long userId;
    private String avatar;
    private String content;
    private Long objId;
    private Long qid;
    private Long aid;
    private Long feedTime;
    private Integer type;
    /**
     * Primitive doubles default to 0.0 when unset, while the boxed questionDistance can stay null.
     */
    private double questionLat;
    private double questionLng;
    private String questionPosInfo;
    private String questionTitle;
    private Double questionDistance;
    private String answerCity;
    private Integer answerApprovalCount;
    private Integer answerUsefulCount;
    private Integer answerCommentCount;
    private Long gmtCreate;
    private Integer questionUsefulCount;
    private Integer questionAnswerCount;
    private String distance;
    @Override
    public int getItemType() {
        // Auto-unboxing: a null type throws NullPointerException here, so type must be set before
        // the adapter reads the item type.
        return type;
    }
}
