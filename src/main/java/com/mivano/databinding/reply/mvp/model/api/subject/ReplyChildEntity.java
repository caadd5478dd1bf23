/*
 * Adds to the shared reply fields the id, nickname and avatar of the user a child reply is
 * addressed to, plus a parentId.
 */
package com.mivano.databinding.reply.mvp.model.api.subject;

public class ReplyChildEntity extends BaseReplyEntity {

    //@谁的id
    private Long toUserId;
    //@谁的昵称
    private String toNickName;
    //@谁的头像
    private String toAvatar;
    //父级Id
    private Long parentId;

    /**
     * parentId is stored apart from the inherited pid, and nothing here keeps the two equal.
     */
    public Long getParentId() {
        return parentId;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToNickName() {
        return toNickName;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }
}
