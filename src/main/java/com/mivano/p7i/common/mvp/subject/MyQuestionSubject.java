/*
 * Plain data holder for one entry of the user's own published questions, with nine fields behind
 * getters and setters and no logic.
 */
package com.mivano.p7i.common.mvp.subject;

/**
 * @描述 我的发布
 */
public class MyQuestionSubject {
    /**
     * Every field is a wrapper or String, so each is null until set. A caller that unboxes one,
     * such as answerCount in arithmetic, then throws a NullPointerException.
     */
    private Integer answerCount;
    /**
     * finishTime and gmtCreate are held as Long values; nothing here converts or checks them.
     */
    private Long finishTime;
    private Long gmtCreate;
    /**
     * id and orderId are separate fields, and this class keeps no link between them.
     */
    private Long id;
    private Long orderId;
    private Integer orderStatus;
    private Integer rewardStatus;
    private String title;
    private Integer type;

    public Integer getAnswerCount() {
        return answerCount;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getRewardStatus() {
        return rewardStatus;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRewardStatus(Integer rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
