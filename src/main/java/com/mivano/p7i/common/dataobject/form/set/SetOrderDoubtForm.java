/*
 * Carries a requestUserId, an orderId, a numeric reasonId and a free-text reason. Both reason
 * fields are kept side by side, and nothing here checks that they agree.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetOrderDoubtForm {

    /**
     * 提问人Id
     */
    private Long requestUserId;

    /**
     * 任务单Id
     */
    private Long orderId;

    /**
     * 疑问原因ID
     */
    private Integer reasonId;

    /**
     * 疑问原因
     */
    private String reason;

    public Long getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Boxed Integer, so a missing reasonId reads null while reason may still hold text.
     */
    public Integer getReasonId() {
        return reasonId;
    }

    public Long getRequestUserId() {
        return requestUserId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public void setRequestUserId(Long requestUserId) {
        this.requestUserId = requestUserId;
    }
}
