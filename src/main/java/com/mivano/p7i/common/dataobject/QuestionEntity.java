/*
 * Holds one question record as a mutable bean and hands it to the MultiItemEntity adapter library,
 * whose getItemType picks a view from the boxed type field. Fields cover identifiers, author and
 * location, text and media, money, order and reward values, ban details and counters, and the
 * accessors copy values in and out with no checks. Several counters start at 0 and receiveUserId
 * starts at 0L, while answerCount and the other boxed fields start as null, so callers must not
 * assume one default for every counter.
 */
package com.mivano.p7i.common.dataobject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class QuestionEntity implements MultiItemEntity {

    /**
     * qid, userId and gmtCreate are primitive long, so they read 0 when unset and can never be
     * null, unlike Long ids further down such as answeredId and orderId.
     */
    private long qid;

    private long userId;

    private String nickName;

    private String avatar;

    private String posInfo;

    /**
     * Primitive coordinates read 0.0 when unset; distance below is a Float that may be null, and
     * nothing here derives it from lat and lng.
     */
    private double lat;

    private double lng;

    private long gmtCreate;

    private String title;

    private String summary;

    private String content;

    /**
     * Must be set before getItemType is called, because that method returns it as an int and
     * unboxing null throws NullPointerException. For example, new QuestionEntity() has type null,
     * so getItemType() throws until setType(1) runs, after which it returns 1.
     */
    private Integer type;

    private Float distance;

    /**
     * BigDecimal holds an exact decimal amount; it starts null and is stored as given, with no
     * scale or rounding applied here.
     */
    private BigDecimal money;

    private Integer orderStatus;

    private String mediaRes;

    private Integer isPlate;

    private String areaCode;

    private Long answeredId;

    private Integer rewardType;

    private Integer rewardStatus;

    /**
     * Boxed Long times kept as given; no order between receiveTime and finishTime is checked.
     */
    private Long finishTime;

    private Long receiveTime;

    private Long orderId;

    /**
     * enable, banReason and banReasonId are independent fields; setting one neither updates nor
     * validates the others.
     */
    private Integer enable;

    private String banReason;

    private Integer banReasonId;

    /**
     * This field and the counters after it, down to commentCount (except answerCount), start at 0,
     * so a fresh object's getters return 0 rather than null; their setters still accept null and
     * would replace the 0.
     */
    private Integer follow = 0;

    private Integer useful = 0;

    private Integer followCount = 0;

    private Integer usefulCount = 0;

    /**
     * Has no initializer, unlike the counters around it, so getAnswerCount returns null until set.
     */
    private Integer answerCount;

    private Integer commentCount = 0;

    /**
     * Defaults to 0L rather than null, so a fresh object reports 0 until setReceiveUserId runs,
     * and here 0 cannot be told apart from a real id of 0.
     */
    private Long receiveUserId =0L;


    public Integer getAnswerCount() {
        return answerCount;
    }

    public Long getAnsweredId() {
        return answeredId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBanReason() {
        return banReason;
    }

    public Integer getBanReasonId() {
        return banReasonId;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public Float getDistance() {
        return distance;
    }

    public Integer getEnable() {
        return enable;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Integer getFollow() {
        return follow;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public Integer getIsPlate() {
        return isPlate;
    }

    /**
     * Delegates to getType(), so the adapter sees exactly the stored type value.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMediaRes() {
        return mediaRes;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public long getQid() {
        return qid;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public Long getReceiveUserId() {
        return receiveUserId;
    }

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUseful() {
        return useful;
    }

    public Integer getUsefulCount() {
        return usefulCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnsweredId(Long answeredId) {
        this.answeredId = answeredId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanReason(String banReason) {
        this.banReason = banReason;
    }

    public void setBanReasonId(Integer banReasonId) {
        this.banReasonId = banReasonId;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setIsPlate(Integer isPlate) {
        this.isPlate = isPlate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMediaRes(String mediaRes) {
        this.mediaRes = mediaRes;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * Accepts null, which replaces the 0L default and makes getReceiveUserId return null.
     */
    public void setReceiveUserId(Long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setRewardType(Integer rewardType) {
        this.rewardType = rewardType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseful(Integer useful) {
        this.useful = useful;
    }

    public void setUsefulCount(Integer usefulCount) {
        this.usefulCount = usefulCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
