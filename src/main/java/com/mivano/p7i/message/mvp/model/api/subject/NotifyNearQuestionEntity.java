/*
 * Holds one nearby-question notification with the sender, question text, place, counts, display
 * distance and a money amount, with Lombok getters and setters for each field.
 */
package com.mivano.p7i.message.mvp.model.api.subject;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotifyNearQuestionEntity {
    private Long notifyId;
    private Long userId;
    private Long fromUserId;
    private String fromNickName;
    private String fromAvatar;
    private Integer type;
    private Integer isRead;
    private Long objId;
    private Long parentId;

    private String content;
    private String questionPosInfo;
    private double questionLat;
    private double questionLng;
    private Long questionGmtCreate;
    private String nickName;
    private String avatar;
    private Integer answerCount;
    private Integer usefulCount;
    private Long gmtCreate;

    private String distance;

    /**
     * BigDecimal keeps the amount exact, with no double rounding; it is null until set.
     */
    private BigDecimal money;
}
