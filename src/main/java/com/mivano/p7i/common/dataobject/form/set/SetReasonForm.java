package com.mivano.p7i.common.dataobject.form.set;

/**
 * Cancels a task with a reason. reasonId is the chosen reason and reason the optional typed text;
 * they are independent, and each stays null until set.
 */
public class SetReasonForm {
    /**
     * 任务单Id
     */
    private Long id;
    /**
     * 原因Id
     */
    private Integer reasonId;
    /**
     * 原因
     */
    private String reason;

    public Long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }
}
