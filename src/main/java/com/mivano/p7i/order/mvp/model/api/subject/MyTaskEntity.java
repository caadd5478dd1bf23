/*
 * Holds one task row as a mutable bean: each field has a plain getter and setter with no
 * validation or conversion, so any field never set reads back as null.
 */
package com.mivano.p7i.order.mvp.model.api.subject;

public class MyTaskEntity {

    /**
     * Kept as text rather than a number, so callers that compare or sort by distance must parse it
     * themselves.
     */
    private String distance;
    /**
     * finishTime, gmtCreate and gmtModified are boxed Long values that stay null until set;
     * unboxing an unset one, as a Long.compare call would, throws NullPointerException.
     */
    private Long finishTime;
    private Long gmtCreate;
    private Long gmtModified;
    /**
     * Boxed Double, unlike the primitive lat and lng in TaskEntity and OrderDetailEntity, so a
     * missing coordinate reads as null instead of 0.0 and must be checked before unboxing.
     */
    private Double lat;
    private Double lng;
    private Long orderId;
    private String posInfo;
    private String publishAvatar;
    private String publishNickName;
    private Long publishUserId;
    private Long qid;
    /**
     * questionStatus and status are separate Integer codes that this class never interprets or
     * cross-checks, and either may be null.
     */
    private Integer questionStatus;
    private Integer status;
    private String title;

    public String getDistance() {
        return distance;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getGmtModified() {
        return gmtModified;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public String getPublishAvatar() {
        return publishAvatar;
    }

    public String getPublishNickName() {
        return publishNickName;
    }

    public Long getPublishUserId() {
        return publishUserId;
    }

    public Long getQid() {
        return qid;
    }

    public Integer getQuestionStatus() {
        return questionStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(Long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setPublishAvatar(String publishAvatar) {
        this.publishAvatar = publishAvatar;
    }

    public void setPublishNickName(String publishNickName) {
        this.publishNickName = publishNickName;
    }

    public void setPublishUserId(Long publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionStatus(Integer questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
