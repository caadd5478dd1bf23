/*
 * Holds one row of the list that TaskListPresenter loads, sorts and hands to its view, as a
 * mutable bean with plain getters and setters.
 */
package com.mivano.p7i.order.mvp.model.api.subject;

public class TaskEntity {

    private Long finishTime;
    /**
     * TaskListPresenter.sortByLatest orders rows by this value, largest first, and unboxes it in
     * its comparator, so every row that reaches that sort needs it set.
     */
    private Long gmtCreate;
    /**
     * Primitive doubles, so an absent coordinate reads as 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private Long orderId;
    /**
     * orderStatus and questionStatus are independent Integer codes and may be null.
     */
    private Integer orderStatus;
    private String posInfo;
    private Long qid;
    private Integer questionStatus;
    private String title;

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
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

    public Long getQid() {
        return qid;
    }

    public Integer getQuestionStatus() {
        return questionStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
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

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setQuestionStatus(Integer questionStatus) {
        this.questionStatus = questionStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
