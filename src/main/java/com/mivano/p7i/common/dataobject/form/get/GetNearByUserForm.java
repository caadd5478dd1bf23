package com.mivano.p7i.common.dataobject.form.get;

/**
 * Asks for the users near a position (a question's place). Boxed, so a position that was not set
 * is null rather than 0.0.
 */
public class GetNearByUserForm {
    /**
     * 纬度
     */
    private Double lat;
    /**
     * 经度
     */
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
