/*
 * Carries an id, a qaType code, a numeric reasonId and a free-text reason.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetReportForm {

    /**
     * 问题or快答Id
     */
    private Long id;

    /**
     * Boxed Integer with no default; whatever reads this form must handle null, and no value range
     * is enforced here.
     */
    private Integer qaType;

    /**
     * 举报Id
     */
    private Integer reasonId;

    /**
     * 原因
     */
    private String reason;

    public Long getId() {
        return id;
    }

    public Integer getQaType() {
        return qaType;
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

    public void setQaType(Integer qaType) {
        this.qaType = qaType;
    }

    /**
     * reason and reasonId are set independently, so either may be null while the other is set.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }
}
