package com.mivano.p7i.common.dataobject;

/**
 * One place from a POI search. PoiSearchActivity sends the chosen place back to its caller as
 * fastjson text in the POI_SEARCH_INFO extra, and the caller parses it back into this class. That
 * is why the class has a no-argument constructor and a getter and setter for each field.
 */
public class PoiSearchInfo {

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
    private String cityName;

    /**
     * 地址描述
     */
    private String snippet;

    /**
     * 地点名称
     */
    private String title;

    /**
     * Distance in meters. The search screen always passes 0, and no caller reads the value back.
     */
    private int distance;

    /**
     * Used by fastjson when it parses the POI_SEARCH_INFO extra.
     */
    public PoiSearchInfo() {
    }

    public PoiSearchInfo(double lat, double lng, String cityName, String snippet, String title, int distance) {
        this.lat = lat;
        this.lng = lng;
        this.cityName = cityName;
        this.snippet = snippet;
        this.title = title;
        this.distance = distance;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
