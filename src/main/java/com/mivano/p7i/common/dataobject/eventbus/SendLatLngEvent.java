package com.mivano.p7i.common.dataobject.eventbus;

/**
 * The device position from the latest location fix, posted by the home map.
 */
public class SendLatLngEvent {
    private double lat;
    private double lng;

    public SendLatLngEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
