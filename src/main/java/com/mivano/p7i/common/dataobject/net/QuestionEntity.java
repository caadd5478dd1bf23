/*
 * Carries a question's data for a multi-layout list, where getItemType supplies each row's layout
 * key from type. Lombok adds only getters and setters, so instances compare by identity.
 */
package com.mivano.p7i.common.dataobject.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QuestionEntity implements MultiItemEntity {
    private long userId;

    private String nickName;

    private long gmtCreate;

    private long qid;

    private BigDecimal money;

    private String avatar;

    private String title;

    private String summary;

    private String content;

    private Integer type;

    private Integer isPlate;

    private Integer orderStatus;

    private String posInfo;

    private double lat;

    private double lng;

    private Integer rewardStatus;

    /**
     * These counters start at 0 so an unset count reads as 0, while answerCount has no default and
     * stays null.
     */
    private Integer follow = 0;

    private Integer useful = 0;

    private Integer followCount = 0;

    private Integer usefulCount = 0;

    private Integer commentCount = 0;

    private Integer answerCount;

    private Long answeredId;

    private Long receiveTime;

    private String mediaRes;

    private Long receiveUserId = 0L;

    private Long orderId;

    private Float distance;
    private Long finishTime;
    private Integer rewardType;


    /**
     * Unboxes type, so a null type throws NullPointerException here.
     */
    @Override
    public int getItemType() {
        return this.type;
    }
}
