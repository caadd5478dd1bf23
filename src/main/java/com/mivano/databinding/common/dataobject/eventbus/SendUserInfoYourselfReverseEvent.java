package com.mivano.databinding.common.dataobject.eventbus;

/**
 * The own profile as just saved on the edit screen, sent back to the profile pages. Every field is
 * a String or boxed Integer and stays null until its setter runs.
 */
public class SendUserInfoYourselfReverseEvent {
    private String avatar;
    private String nickName;
    /**
     * Boxed, so null when the edit left it unset.
     */
    private Integer sex;
    /**
     * The personal intro (myIntro of the update form).
     */
    private String sign;
    private String userWallBg;
    private String userWallVideo;

    public String getNickName() {
        return nickName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserWallBg(String userWallBg) {
        this.userWallBg = userWallBg;
    }

    public void setUserWallVideo(String userWallVideo) {
        this.userWallVideo = userWallVideo;
    }
}
