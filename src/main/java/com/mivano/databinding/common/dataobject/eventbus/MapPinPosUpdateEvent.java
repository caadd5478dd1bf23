/*
 * Event describing a map position. It always holds coordinates, plus optional position text, an
 * area code and a position type.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class MapPinPosUpdateEvent {
    private double lat;
    private double lng;
    private String posInfo;
    private String areaCode;
    /**
     * Boxed, so null whenever the two-argument constructor built the event and setPosType was not
     * called.
     */
    private Integer posType;

    /**
     * Sets coordinates only; posInfo, areaCode and posType stay null until set.
     */
    public MapPinPosUpdateEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getAreaCode() {
        return areaCode;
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

    public Integer getPosType() {
        return posType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public void setPosType(Integer posType) {
        this.posType = posType;
    }

    /**
     * Fills every field at once, though any of the three object arguments may still be null.
     */
    public MapPinPosUpdateEvent(double lat, double lng, String posInfo, String areaCode, Integer posType) {
        this.lat = lat;
        this.lng = lng;
        this.posInfo = posInfo;
        this.areaCode = areaCode;
        this.posType = posType;
    }
}
