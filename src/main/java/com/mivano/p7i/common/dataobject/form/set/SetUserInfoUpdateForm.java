/*
 * Carries the profile fields a user may change: avatar, intro, nickname, sex, and the profile
 * wall's background image and video. All six fields are String or Integer, so any field never set
 * stays null. A reader can therefore tell an untouched field from one given a value, and the class
 * does no checking of its own.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetUserInfoUpdateForm {
    /** 头像 */
    private String avatar;
    /** 个人简介 */
    private String myIntro;
    /** 昵称 */
    private String nickName;
    /** 性别 */
    private Integer sex;
    /** 个人主页背景 */
    private String userWallBg;
    /** 个人主页背景视频 */
    private String userWallVideo;

    public String getAvatar() {
        return avatar;
    }

    public String getMyIntro() {
        return myIntro;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUserWallBg() {
        return userWallBg;
    }

    public String getUserWallVideo() {
        return userWallVideo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMyIntro(String myIntro) {
        this.myIntro = myIntro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserWallBg(String userWallBg) {
        this.userWallBg = userWallBg;
    }

    public void setUserWallVideo(String userWallVideo) {
        this.userWallVideo = userWallVideo;
    }
}
