/*
 * Plain data holder for one comment: ids of the item, its author and its parent, the author's name
 * and avatar, the text, creation time, like and reply counts and a like status, each reached
 * through a plain getter and setter.
 */
package com.mivano.databinding.reply.mvp.model.api.subject;

/**
 * Every field is a boxed type left null until set, so unboxing a getter result such as
 * getLikeCount() into an int throws NullPointerException for a value never filled. ReplyEntity and
 * ReplyChildEntity extend this class.
 */
public class BaseReplyEntity {
    //内容编号
    private Long id;
    //发言者编号
    private Long userId;
    //名称
    private String nickName;
    //头像
    private String avatar;
    //内容
    private String content;
    //创建时间
    private Long gmtCreate;
    //点赞量
    private Integer likeCount;
    //回复量
    private Integer replyCount;
    //点赞状态
    private Integer likeStatus;
    //父级编号
    private Long pid;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getPid() {
        return pid;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
