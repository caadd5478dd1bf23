package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

/**
 * 消息邀请对象
 */
@Data
public class NotifyInviteEntity {
    /* 邀请人id */
    private Long inviteUserId;

    /* 邀请人昵称 */
    private String inviteNickName;

    /* 邀请人头像 */
    private String inviteAvatar;

    /* 被邀请人昵称 */
    private String nickName;

    /* 被邀请人id */
    private Long userId;

    /* 被邀请人头像 */
    private String avatar;

    /* 邀请信息 */
    private String content;

    /* 问题id */
    private Long objId;

    /* 提问id */
    private Long parentId;

    /* 邀请时间 */
    private Long gmtCreate;

    /* 申请类型 */
    private Integer type;

    /* 消息id */
    private Long notifyId;

    /* 问题纬度 */
    private double questionLat;

    /* 问题经度 */
    private double questionLng;

    /* 问题POI信息 */
    private String questionPosInfo;

    /* 是否访问过 */
    private Integer isRead;

    /* 距离 */
    private String distance;

    /* 计算回答数 */
    private Integer answerCount;

    /* 有用数 */
    private Integer usefulCount;

}
