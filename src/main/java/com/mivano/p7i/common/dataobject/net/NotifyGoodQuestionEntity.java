/*
 * Plain data holder for a vote notification on a question: voter and author details, the voted
 * object, vote time, read flag, location, distance, and answer and useful counts.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NotifyGoodQuestionEntity {

    /**
     * 投票用户信息
     */
    private Long fromUserId;
    private String fromNickName;
    private String fromAvatar;

    /**
     * 问题信息
     */
    private String nickName;
    private Long userId;
    private String avatar;
    private String content;

    /**
     * 投票对象id
     */
    private Long objId;
    private Long parentId;
    private Long questionGmtCreate;

    /**
     * 投票时间
     */
    private Long gmtCreate;

    private Integer type;

    private Long notifyId;

    /**
     * 提问地理位置
     */
    private double questionLat;
    /**
     * Like questionLat, a primitive double, so a missing position reads as 0 rather than null.
     */
    private double questionLng;
    private String questionPosInfo;

    private Integer isRead;

    /** 问题答案数目 **/
    private Integer answerCount;

    /** 回答有用数目 **/
    private Integer usefulCount;

    /** 距离 **/
    private String distance;
}
