/*
 * Holds one answer record as a mutable bean: identifiers, author details, text, location, flags,
 * counters and ban details. Each field is read and written only through its plain getter and
 * setter, with no checks and no derived values. Because it implements Serializable, an instance
 * can go through Java serialization only while every field type stays serializable; all current
 * ones are primitives, boxed numbers or String. Primitive fields can never be null, while every
 * boxed or String field stays null until its setter runs, so readers must handle both cases.
 */
package com.mivano.p7i.common.dataobject;

import java.io.Serializable;

/**
 * 回答实体
 */
public class AnswerEntity implements Serializable {

    private Long aid;

    private Long qid;

    private String nickName;

    private String avatar;

    private String posInfo;

    private Long userId;

    private String city;

    /**
     * Double rather than double, so an unknown distance can be stored as null, whereas lat and lng
     * below are primitive and read 0.0 when unset.
     */
    private Double questionDistance;

    private String myIntro;

    private String title;

    private String summary;

    private String content;

    /**
     * Stored exactly as the setter receives it; this class does no unit or time-zone conversion on
     * it or on lastModifyTime.
     */
    private Long gmtCreate;

    /**
     * Integer rather than boolean, so the field keeps any number or null the setter receives; no
     * allowed range is enforced here, and the same holds for adoptStatus and editClient.
     */
    private Integer isShowLoc;

    /**
     * Primitive int, so it reads 0 when never set rather than null; it has no initializer, unlike
     * useful, approval, disapproval and collect, which spell out the same 0.
     */
    private int followAuthor;

    /**
     * The explicit 0 is the same as Java's default for int, so dropping it would change nothing;
     * the paired usefulCount below is an Integer and stays null until set.
     */
    private int useful = 0;

    /**
     * Boxed, so a caller that unboxes getUsefulCount() to int before it has been set gets a
     * NullPointerException; the same holds for approvalCount, disapprovalCount, collectCount and
     * commentCount.
     */
    private Integer usefulCount;

    private int approval = 0;

    private Integer approvalCount;

    private int disapproval = 0;

    private Integer disapprovalCount;

    private int collect = 0;

    private Integer collectCount;

    private Integer commentCount;

    /**
     * Kept independently of banReason; setting one neither updates nor validates the other.
     */
    private Integer banReasonId;

    private String banReason;

    /**
     * Held as one opaque String; this class neither parses nor validates its contents.
     */
    private String mediaRes;

    private Integer adoptStatus;

    /**
     * Primitive coordinate that reads 0.0 when unset, so here an absent location cannot be told
     * apart from a real value of 0.0.
     */
    private double lng;

    private double lat;

    private Integer editClient;

    private Long lastModifyTime;

    /**
     * Separate from title above; each has its own setter, and neither is filled from the other.
     */
    private String questionTitle;

    public Integer getAdoptStatus() {
        return adoptStatus;
    }

    public Long getAid() {
        return aid;
    }

    public int getApproval() {
        return approval;
    }

    public Integer getApprovalCount() {
        return approvalCount;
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

    public String getCity() {
        return city;
    }

    public int getCollect() {
        return collect;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getDisapproval() {
        return disapproval;
    }

    public Integer getDisapprovalCount() {
        return disapprovalCount;
    }

    public Integer getEditClient() {
        return editClient;
    }

    public int getFollowAuthor() {
        return followAuthor;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Integer getIsShowLoc() {
        return isShowLoc;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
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

    public String getMyIntro() {
        return myIntro;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Long getQid() {
        return qid;
    }

    public Double getQuestionDistance() {
        return questionDistance;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getUseful() {
        return useful;
    }

    public Integer getUsefulCount() {
        return usefulCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAdoptStatus(Integer adoptStatus) {
        this.adoptStatus = adoptStatus;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public void setApprovalCount(Integer approvalCount) {
        this.approvalCount = approvalCount;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisapproval(int disapproval) {
        this.disapproval = disapproval;
    }

    public void setDisapprovalCount(Integer disapprovalCount) {
        this.disapprovalCount = disapprovalCount;
    }

    public void setEditClient(Integer editClient) {
        this.editClient = editClient;
    }

    public void setFollowAuthor(int followAuthor) {
        this.followAuthor = followAuthor;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setIsShowLoc(Integer isShowLoc) {
        this.isShowLoc = isShowLoc;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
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

    public void setMyIntro(String myIntro) {
        this.myIntro = myIntro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionDistance(Double questionDistance) {
        this.questionDistance = questionDistance;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public void setUsefulCount(Integer usefulCount) {
        this.usefulCount = usefulCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
