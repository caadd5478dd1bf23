package com.mivano.p7i.common.dataobject.form.set;

/**
 * Collects or un-collects an answer. status is the YES/NO code and type the kind of target; both
 * are boxed, so a field that was not set is null.
 */
public class SetCollectForm {
    /**
     * 快答Id
     */
    private Long aid;
    /**
     * 是否收藏
     */
    private Integer status;
    /**
     * 收藏对象类型
     */
    private Integer type;

    public Long getAid() {
        return aid;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
