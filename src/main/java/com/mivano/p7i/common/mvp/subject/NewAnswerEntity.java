/*
 * Plain data holder for one answer in a latest-answers list, with author, content, location and
 * count fields behind getters and setters; it has no logic. Fields mix wrapper and primitive
 * types, and that decides whether an unset value reads as null or as zero.
 */
package com.mivano.p7i.common.mvp.subject;

/**
 * 最新答案
 *
 */
public class NewAnswerEntity {

    /**
     * aid, id and qid are three separate Long fields; the class does not relate them.
     */
    private Long aid;
    private Integer adoptStatus;
    /**
     * questionDistance is a Double and may be null. lng and lat are primitive doubles and read 0.0
     * when never set, so an unset coordinate cannot be told apart from a real zero.
     */
    private Double questionDistance;
    private double lng;
    /**
     * approvalCount and commentCount are Integer, unlike the int counters below: when unset they
     * are null, and unboxing them, as in getApprovalCount() + 1, throws.
     */
    private Integer approvalCount,commentCount;
    private String avatar;
    private String city;
    private String content;
    private Long gmtCreate;
    private Long id;
    /**
     * isShowLoc is an Integer flag, so callers compare its value and must allow for null.
     */
    private Integer isShowLoc;
    private double lat;
    /**
     * mediaRes is kept as one String; this class does not parse it.
     */
    private String mediaRes;
    private String nickName;
    private String posInfo;
    private Long qid;
    private String summary;
    private Long userId;
    private Long orderId;
    /**
     * These three counters are int and start at 0, so their getters always return a number even
     * when no value was set.
     */
    private int disapprovalCount = 0 , usefulCount = 0, collectCount = 0;

    public Integer getAdoptStatus() {
        return adoptStatus;
    }

    public Long getAid() {
        return aid;
    }

    /**
     * Can return null; see the approvalCount field.
     */
    public Integer getApprovalCount() {
        return approvalCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    /**
     * Always a number, 0 by default.
     */
    public int getCollectCount() {
        return collectCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getDisapprovalCount() {
        return disapprovalCount;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsShowLoc() {
        return isShowLoc;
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

    public String getNickName() {
        return nickName;
    }

    public Long getOrderId() {
        return orderId;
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

    public String getSummary() {
        return summary;
    }

    public int getUsefulCount() {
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

    public void setApprovalCount(Integer approvalCount) {
        this.approvalCount = approvalCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisapprovalCount(int disapprovalCount) {
        this.disapprovalCount = disapprovalCount;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShowLoc(Integer isShowLoc) {
        this.isShowLoc = isShowLoc;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
