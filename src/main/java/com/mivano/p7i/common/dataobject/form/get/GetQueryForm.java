/*
 * Extends PageParam with a keyword and an optional position.
 */
package com.mivano.p7i.common.dataobject.form.get;

import com.mivano.p7i.common.dataobject.form.base.PageParam;

public class GetQueryForm extends PageParam {
    /**
     * 像搜索框一样，输入关键字
     */
    private String keyword;
    /**
     * Boxed Double: a request without coordinates leaves lat and lng null rather than 0.0, so
     * unboxing them without a null check throws a NullPointerException.
     */
    private Double lat;
    private Double lng;

    public String getKeyword() {
        return keyword;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
