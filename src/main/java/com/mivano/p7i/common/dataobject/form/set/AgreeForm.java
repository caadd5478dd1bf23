/*
 * Pairs a target id with a yesOrNo integer; both are boxed and null until set, and no range of
 * yesOrNo is enforced.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class AgreeForm {

    private Long id;

    /**
     * 是否点赞
     */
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
