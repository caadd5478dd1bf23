package com.mivano.p7i.common.dataobject.eventbus;

/**
 * Posted after a place was collected, so the collected-places list can put it at the top
 * without reloading. id is the id the server gave the new entry. zoom is the map zoom saved with
 * the place; it is kept but not read by any subscriber.
 */
public class RefreashCollectGeoEvent {
    private Long id;
    private double lat;
    private double lng;
    private String posInfo;
    private String address;
    private float zoom;

    public RefreashCollectGeoEvent(Long id, double lat, double lng, String posInfo, String address, float zoom) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.posInfo = posInfo;
        this.address = address;
        this.zoom = zoom;
    }

    public String getAddress() {
        return address;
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
}
