/*
 * Adds filter and sort fields to the paging fields inherited from PageParam. Every added field is
 * boxed or a String, so any filter the caller leaves out reads as null rather than as a default
 * value.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetAchievementForm extends PageParam {
    /**
     * 市编码
     */
    private String city4Code;
    /**
     * 2位代码
     */
    private String province2Code;
    /**
     * No default: a null sortType must be handled by whatever reads this form.
     */
    private Integer sortType;
    private Integer status;
    /**
     * 用户id
     */
    private Long userId;

    public String getCity4Code() {
        return city4Code;
    }

    public String getProvince2Code() {
        return province2Code;
    }

    public Integer getSortType() {
        return sortType;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCity4Code(String city4Code) {
        this.city4Code = city4Code;
    }

    public void setProvince2Code(String province2Code) {
        this.province2Code = province2Code;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
