package com.mivano.p7i.common.dataobject.form.set;

/**
 * Reports the user's current position after a location fix. All values come from the constructor
 * and are kept as given.
 */
public class SetUpdateGeoForm {
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
    /**
     * 城市
     */
    private String city;
    /**
     * 精确位置
     */
    private String posInfo;

    public SetUpdateGeoForm(double lat, double lng, String city, String posInfo) {
        this.lat = lat;
        this.lng = lng;
        this.city = city;
        this.posInfo = posInfo;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPosInfo() {
        return posInfo;
    }
}
