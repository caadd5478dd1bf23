package com.mivano.p7i.common.dataobject.eventbus;

/**
 * Asks the map to move to a collected place. zoom is the map zoom saved with the place and stays 0
 * when the two-argument form is used.
 */
public class SendGeoEvent {
    private double lat;
    private double lng;
    private int zoom;

    public SendGeoEvent(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public SendGeoEvent(double lat, double lng, int zoom) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getZoom() {
        return zoom;
    }
}
