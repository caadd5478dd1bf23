/*
 * Pairs a reason's display text with its Integer id; the presenters in this package receive lists
 * of it as CommonListSubject.rows and pass them to their views unchanged.
 */
package com.mivano.p7i.order.mvp.model.api.subject;

public class ReasonEntity {

    private String reason;
    private Integer reasonId;

    public String getReason() {
        return reason;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }
}
