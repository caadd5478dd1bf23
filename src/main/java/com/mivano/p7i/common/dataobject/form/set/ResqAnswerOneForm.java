/*
 * Carries an answerId, a sortType, a separate sort value and a needNextIds integer that starts at
 * 0.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class ResqAnswerOneForm {

    /**
     * 回答Id
     */
    private Long answerId;

    private Integer sortType;

    /**
     * sort and sortType are separate boxed fields; both stay null unless set.
     */
    private Integer sort;

    /**
     * 是否需要把下一页的几个回复ids带出来
     */
    private Integer needNextIds = 0;

    public Long getAnswerId() {
        return answerId;
    }

    public Integer getNeedNextIds() {
        return needNextIds;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    /**
     * Overwrites the initial 0 with whatever is passed, including null, so a caller that passes
     * null loses the default.
     */
    public void setNeedNextIds(Integer needNextIds) {
        this.needNextIds = needNextIds;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
