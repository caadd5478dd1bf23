package com.amap.api.services.core;

import org.json.JSONObject;

/** Stand-in for AMap search's PoiItem (com.amap.api.services, whose searches need AMap's servers): a named place. */
public class PoiItem {

    private final String title;
    private final String snippet;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    /** A place as the stand-in server lists it. */
    public static PoiItem from(JSONObject p) {
        return new PoiItem(p.optString("title"), p.optString("snippet"), p.optString("cityName"),
                new LatLonPoint(p.optDouble("lat"), p.optDouble("lng")));
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
