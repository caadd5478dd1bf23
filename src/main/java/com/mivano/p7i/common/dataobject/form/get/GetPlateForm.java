/*
 * Extends PageParam with an areaCode filter, a keyword and a sortType. Each value is stored
 * exactly as set, with no trimming or validation, and reads null when absent.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetPlateForm extends PageParam {
    /**
     * 区县编码
     */
    private String areaCode;
    /**
     * 像搜索框一样，输入关键字
     */
    private String keyword;
    private Integer sortType;

    public String getAreaCode() {
        return areaCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
