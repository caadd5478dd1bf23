package com.mivano.p7i.common.dataobject.form.set;

/**
 * Collects a place on the map. The fields are sent as request parameters under their own names.
 * After the server saves the place, the presenter writes the returned id onto the form with setId.
 */
public class SetCollectGeoForm {
    /**
     * 收藏id, set from the server reply
     */
    private Long id;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
    /**
     * 地址信息
     */
    private String posInfo;
    /**
     * 地址描述
     */
    private String address;
    /**
     * 地图缩放比
     */
    private float zoom;
    /**
     * 区划层级. No caller sets it, so it stays null.
     */
    private Integer areaLevel;

    public String getAddress() {
        return address;
    }

    public Integer getAreaLevel() {
        return areaLevel;
    }

    public Long getId() {
        return id;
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

    public float getZoom() {
        return zoom;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
