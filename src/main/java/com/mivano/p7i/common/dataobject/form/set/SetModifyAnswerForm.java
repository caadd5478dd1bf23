/*
 * Carries an aid, a userId, content text and two int flags, anonymous and showLoc.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetModifyAnswerForm {

    /**
     * 快答ID
     */
    private Long aid;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * Primitive int: if the client omits anonymous or showLoc, they read 0, so 0 and missing
     * cannot be told apart.
     */
    private int anonymous;

    private int showLoc;

    /**
     * 快答描述
     */
    private String content;

    /**
     * aid and userId are boxed and read null until set.
     */
    public Long getAid() {
        return aid;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getContent() {
        return content;
    }

    public Long getUserId() {
        return userId;
    }

    public int getShowLoc() {
        return showLoc;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setShowLoc(int showLoc) {
        this.showLoc = showLoc;
    }
}
