/*
 * Extends PageParam with a pid, a sortType and a type; all three are boxed and default to null.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetCommentForm extends PageParam {
    /**
     * 父Id
     */
    private Long pid;
    /**
     * sortType and type have no defaults and no range check here; readers must handle null.
     */
    private Integer sortType;
    private Integer type;

    public Long getPid() {
        return pid;
    }

    public Integer getSortType() {
        return sortType;
    }

    public Integer getType() {
        return type;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
