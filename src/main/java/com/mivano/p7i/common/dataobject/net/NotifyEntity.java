/*
 * Plain data holder for a notification: ids of the question, answer and comment involved, reply
 * text, times, message counts and two users' details.
 */
package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class NotifyEntity {
    /** 主键 **/
    private Long id;
    /** 问题id **/
    private Long qid;
    /** 回答id **/
    private Long aid;
    /** 评论id **/
    private Long objId;
    /** 回复内容 **/
    private String content;
    /** 创建时间 **/
    private Long gmtCreate;
    /** 更新时间 **/
    private Long gmtModified;
    /**
     * Boxed Integer, so it can be null when unset, unlike the primitive int counters below, which
     * default to zero.
     */
    private Integer type;
    /** 未读消息数目 **/
    private int unReadNum;
    /** 消息总数 **/
    private int msgCount;
    /** 第一个用户信息 **/
    private Long firstUserId;
    private String firstNickName;
    private String firstAvatar;
    /** 第二个用户的信息 **/
    private Long secondUserId;
    private String secondNickName;
    private String secondAvatar;
}
