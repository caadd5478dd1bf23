/*
 * Pairs an id with a yesOrNo integer; both fields are boxed, so either reads null when the caller
 * never sets it.
 */
package com.mivano.p7i.common.dataobject.form.base;

public class SetYNForm {
    private Long id;
    private Integer yesOrNo;

    public Long getId() {
        return id;
    }

    public Integer getYesOrNo() {
        return yesOrNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setYesOrNo(Integer yesOrNo) {
        this.yesOrNo = yesOrNo;
    }
}
