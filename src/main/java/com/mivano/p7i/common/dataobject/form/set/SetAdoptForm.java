package com.mivano.p7i.common.dataobject.form.set;

/**
 * Adopts or rejects an answer: status is the YES/NO code. Both fields are boxed and stay null
 * until set.
 */
public class SetAdoptForm {
    /**
     * 回答Id
     */
    private Long answerId;
    /**
     * 是否采纳
     */
    private Integer status;

    public Long getAnswerId() {
        return answerId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
