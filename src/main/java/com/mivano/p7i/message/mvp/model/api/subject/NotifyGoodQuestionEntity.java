/*
 * Holds one question notification: who sent it, the question's text, place and counts, and a
 * display distance, with Lombok getters and setters for each field.
 */
package com.mivano.p7i.message.mvp.model.api.subject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotifyGoodQuestionEntity {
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
    /**
     * Primitive, so it reads 0.0 when never set, while the boxed fields stay null.
     */
    private double questionLat;
    private double questionLng;
    private Long questionGmtCreate;
    private String nickName;
    private String avatar;
    private Integer answerCount;
    private Integer usefulCount;
    private Long gmtCreate;

    private String distance;

}
