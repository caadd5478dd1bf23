/*
 * Carries a title, content text, an areaCode and two int flags; unlike SetPublishForm, it has no
 * qid, money or coordinates.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetPublishPlateForm {
    /**
     * 问题标题
     */
    private String title;
    /**
     * 问题描述
     */
    private String content;
    /**
     * Primitive ints: when anonymous or showLoc is not supplied, it reads 0, which cannot be told
     * apart from an explicit 0.
     */
    private int anonymous;
    private int showLoc;
    /**
     * 区域编码
     */
    private String areaCode;

    public int getAnonymous() {
        return anonymous;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getContent() {
        return content;
    }

    public int getShowLoc() {
        return showLoc;
    }

    public String getTitle() {
        return title;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * areaCode is stored as given; no format check is made.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowLoc(int showLoc) {
        this.showLoc = showLoc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
