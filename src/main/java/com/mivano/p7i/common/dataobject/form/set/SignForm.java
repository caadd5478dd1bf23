package com.mivano.p7i.common.dataobject.form.set;

/**
 * 签到表单对象: the home map's sign-in (IndexFragment) fills it from the current fix.
 */
public class SignForm {

    /** Where the user signs in: the fix's coordinates and its area code. */
    private Double lat;
    private Double lng;
    private String areaCode;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
