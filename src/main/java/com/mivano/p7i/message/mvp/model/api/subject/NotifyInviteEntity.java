/*
 * Holds one invitation notification: the invited question's text, place and counts, plus the
 * inviting user's name and avatar, with Lombok getters and setters for each field.
 */
package com.mivano.p7i.message.mvp.model.api.subject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotifyInviteEntity {
    private Long notifyId;
    private Long userId;
    private Long inviteUserId;
    private Integer type;
    private Integer isRead;
    private Long objId;
    private Long parentId;
    private String content;
    private String questionPosInfo;
    private double questionLat;
    private double questionLng;
    private String nickName;
    private String avatar;
    private Integer answerCount;
    private Integer usefulCount;
    private Long gmtCreate;

    /**
     * Distance is kept as ready-to-show text, not as a number.
     */
    private String distance;

    private String inviteNickName;
    private String inviteAvatar;
}
