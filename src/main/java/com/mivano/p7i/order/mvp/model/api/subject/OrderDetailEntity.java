/*
 * Carries the detail of one order as a mutable bean that joins data about the order, its question,
 * the publishing user and the receiving user. Getters and setters only store and return values,
 * with no checks between fields. Reference fields default to null when never set. lat and lng are
 * primitive doubles that default to 0.0, so an unset coordinate cannot be told apart from a real
 * zero.
 */
package com.mivano.p7i.order.mvp.model.api.subject;

import java.math.BigDecimal;

public class OrderDetailEntity {

    private Long aid;
    private Long finishTime;
    private Long gmtModified;
    private double lat;
    private double lng;
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal money;
    private String orderDesc;
    /**
     * orderGmtCreate, publishTime, finishTime and gmtModified are independent Long fields. None is
     * derived from another here, so each must be set on its own.
     */
    private Long orderGmtCreate;
    private Long orderId;
    /**
     * Four distinct Integer status codes sit side by side: orderQuestionStatus and orderStatus
     * here, and questionOrderStatus and questionRewardStatus below. The setters store any value,
     * including null, without checking it against the others.
     */
    private Integer orderQuestionStatus;
    private Integer orderStatus;
    private String posInfo;
    private String publishAvatar;
    private String publishNickName;
    private Long publishTime;
    /**
     * publishUserId and receiveUserId each have their own avatar and nickname pair. This class
     * never fills those from the id, so each pair must be set separately.
     */
    private Long publishUserId;
    private Long qid;
    private Integer questionOrderStatus;
    private Integer questionRewardStatus;
    private String questionTitle;
    /**
     * A single free-text reason string, separate from the reasonId-and-text pairs in ReasonEntity.
     * Nothing in this class links the two.
     */
    private String reason;
    private String receiveAvatar;
    private String receiveNickName;
    private Long receiveUserId;

    public Long getAid() {
        return aid;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getGmtModified() {
        return gmtModified;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public Long getOrderGmtCreate() {
        return orderGmtCreate;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderQuestionStatus() {
        return orderQuestionStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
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

    public Long getPublishTime() {
        return publishTime;
    }

    public Long getPublishUserId() {
        return publishUserId;
    }

    public Long getQid() {
        return qid;
    }

    public Integer getQuestionOrderStatus() {
        return questionOrderStatus;
    }

    public Integer getQuestionRewardStatus() {
        return questionRewardStatus;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getReason() {
        return reason;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public String getReceiveNickName() {
        return receiveNickName;
    }

    public Long getReceiveUserId() {
        return receiveUserId;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGmtModified(Long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderGmtCreate(Long orderGmtCreate) {
        this.orderGmtCreate = orderGmtCreate;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderQuestionStatus(Integer orderQuestionStatus) {
        this.orderQuestionStatus = orderQuestionStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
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

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUserId(Long publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionOrderStatus(Integer questionOrderStatus) {
        this.questionOrderStatus = questionOrderStatus;
    }

    public void setQuestionRewardStatus(Integer questionRewardStatus) {
        this.questionRewardStatus = questionRewardStatus;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public void setReceiveNickName(String receiveNickName) {
        this.receiveNickName = receiveNickName;
    }

    public void setReceiveUserId(Long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
