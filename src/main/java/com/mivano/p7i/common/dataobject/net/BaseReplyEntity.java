package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class BaseReplyEntity {

    /**
     * id 评论id
     * nickName 评论人昵称
     * avatar 评论人头像
     * pid 父级id
     * gmtCreate 评论创建时间（ 时间差值/时间戳）
     * content 评论内容
     * userId 评论人id
     * likeStatus 当前用户是否点赞（0：未点赞、1：已点赞）
     * likeCount 点赞数
     * replyCount 回复数（评论 的 评论 数量）
     */
    private Long id;
    private String nickName;
    private String avatar;
    private Long pid;
    /**
     * Long may be null.
     */
    private Long gmtCreate;
    private String content;
    private Long userId;
    /**
     * Boxed, so an absent value stays null rather than 0; check before unboxing.
     */
    private Integer likeStatus;
    private Integer likeCount;
    private Integer replyCount;
}
