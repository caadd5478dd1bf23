/*
 * Carries a feedback text and an optional contact as plain strings; the setters store values as
 * given and nothing is checked here.
 */
package com.mivano.p7i.common.dataobject.form.set;

/**
 * 用户反馈表单对象: filled by FeedBackActivity, posted to feedback/feedback.
 */
public class SetFeedBackForm {
    /**
     * 反馈内容
     */
    private String content;

    /**
     * 联系方式(手机号/微信/QQ), optional
     */
    private String contact;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    /**
     * A null contact is kept as null, since the field is optional.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }
}
