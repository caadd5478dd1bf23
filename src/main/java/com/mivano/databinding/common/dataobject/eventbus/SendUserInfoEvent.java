/*
 * Mutable bundle of one user's profile values: counts, avatar and nickname strings, sex, wall
 * video and background strings, and a user id. It has only the default constructor, so every field
 * starts null and is filled through setters in any order.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class SendUserInfoEvent {

    /**
     * All counts are boxed Integers, so a getter returns null for any count never set, and
     * unboxing that at the caller throws NullPointerException.
     */
    private Integer achievementCount;
    private Integer approvalCount;
    private String avatar;
    private String nickName;
    private Integer followeeCount;
    private Integer followerCount;
    private Integer usefulAnswerCount;
    private Integer usefulQuestionCount;
    /**
     * Boxed Integer with no range check in setSex; any value, or null, is stored.
     */
    private Integer sex;
    private String userWallVideo;
    private String userWallBg;
    /**
     * Boxed Long, null until setUserId runs.
     */
    private Long userId;
    /**
     * Declared after the other fields, but like them it stays null until setCollectCount is
     * called.
     */
    private Integer collectCount;

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public String getUserWallBg() {
        return userWallBg;
    }

    public void setUserWallBg(String userWallBg) {
        this.userWallBg = userWallBg;
    }

    public String getUserWallVideo() {
        return userWallVideo;
    }

    public void setUserWallVideo(String userWallVideo) {
        this.userWallVideo = userWallVideo;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getUsefulAnswerCount() {
        return usefulAnswerCount;
    }

    public void setUsefulAnswerCount(Integer usefulAnswerCount) {
        this.usefulAnswerCount = usefulAnswerCount;
    }

    public Integer getUsefulQuestionCount() {
        return usefulQuestionCount;
    }

    public void setUsefulQuestionCount(Integer usefulQuestionCount) {
        this.usefulQuestionCount = usefulQuestionCount;
    }

    public Integer getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(Integer achievementCount) {
        this.achievementCount = achievementCount;
    }

    public Integer getApprovalCount() {
        return approvalCount;
    }

    public void setApprovalCount(Integer approvalCount) {
        this.approvalCount = approvalCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the reference exactly as given to setNickName, which may be null.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getFolloweeCount() {
        return followeeCount;
    }

    public void setFolloweeCount(Integer followeeCount) {
        this.followeeCount = followeeCount;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * Callers comparing ids should use equals, since this returns a boxed Long.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
