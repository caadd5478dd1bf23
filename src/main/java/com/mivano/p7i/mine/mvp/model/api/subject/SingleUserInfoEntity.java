/*
 * Mutable holder for one user's profile (activity counts, avatar and wall media URLs, location,
 * identity and follow state) in which every field is a boxed type left null until its setter runs,
 * and each setter stores its argument without checks or conversion.
 */
package com.mivano.p7i.mine.mvp.model.api.subject;

public class SingleUserInfoEntity {

    /**
     * Counts are Integer, not int, so unboxing one that was never set, for example in arithmetic
     * or a comparison, throws NullPointerException.
     */
    private Integer achievementCount;// 获奖数
    private Integer approvalCount;// 点赞数
    private String avatar;// 头像url
    private String city;// 所在城市
    private Integer collectCount;// 收藏数
    /**
     * Stored as a raw Integer code; this class gives its values no meaning and no range.
     */
    private Integer followStatus;// 被当前用户关注状态
    private Integer followeeCount;// 关注的数量
    private Integer followerCount;// 粉丝数量

    /**
     * An Integer flag rather than a boolean; nothing here ties it to lat and lng, so the
     * coordinates are returned whatever its value.
     */
    private Integer isShowLoc;// 是否显示位置
    /**
     * Latitude and longitude are separate nullable Doubles, so one can be set without the other;
     * check both before treating them as a point.
     */
    private Double lat;// 纬度

    private Double lng;// 经度

    private String myIntro;// 个人简介
    private String nickName;// 昵称

    private Integer popularity;// 人气
    private String posInfo;// 所在街道
    /**
     * Another raw Integer code, stored without any range check.
     */
    private Integer sex;// 性别
    private Integer usefulAnswerCount;// 有用的回答
    private Integer usefulQuestionCount;// 有用的提问

    /**
     * Boxed Long, so compare ids with equals: == on two Long objects only matches reliably for the
     * small values Long.valueOf caches, -128 to 127.
     */
    private Long userId;// 用户id
    private String userWallBg;// 背景图url
    /**
     * Stored as given; nothing here checks that the wall background and video URLs are well formed
     * or set together.
     */
    private String userWallVideo;// 背景视频url

    public Integer getAchievementCount() {
        return achievementCount;
    }

    public Integer getApprovalCount() {
        return approvalCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public Integer getFolloweeCount() {
        return followeeCount;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getIsShowLoc() {
        return isShowLoc;
    }

    /**
     * Returns the stored Double, which is null when no latitude was set.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Returns the intro exactly as stored, null if never set; no trimming or length limit is
     * applied.
     */
    public String getMyIntro() {
        return myIntro;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getUsefulAnswerCount() {
        return usefulAnswerCount;
    }

    public Integer getUsefulQuestionCount() {
        return usefulQuestionCount;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserWallBg() {
        return userWallBg;
    }

    public String getUserWallVideo() {
        return userWallVideo;
    }

    public void setAchievementCount(Integer achievementCount) {
        this.achievementCount = achievementCount;
    }

    public void setApprovalCount(Integer approvalCount) {
        this.approvalCount = approvalCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setFolloweeCount(Integer followeeCount) {
        this.followeeCount = followeeCount;
    }

    public void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    public void setIsShowLoc(Integer isShowLoc) {
        this.isShowLoc = isShowLoc;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMyIntro(String myIntro) {
        this.myIntro = myIntro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUsefulAnswerCount(Integer usefulAnswerCount) {
        this.usefulAnswerCount = usefulAnswerCount;
    }

    public void setUsefulQuestionCount(Integer usefulQuestionCount) {
        this.usefulQuestionCount = usefulQuestionCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserWallBg(String userWallBg) {
        this.userWallBg = userWallBg;
    }

    public void setUserWallVideo(String userWallVideo) {
        this.userWallVideo = userWallVideo;
    }
}
