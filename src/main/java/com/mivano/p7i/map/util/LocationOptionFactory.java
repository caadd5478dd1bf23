package com.mivano.p7i.map.util;

import com.amap.api.maps.model.LatLng;

/**
 * Positions derived from a location.
 */
public class LocationOptionFactory {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000.0;

    private LocationOptionFactory() {
    }

    /**
     * The point {@code distance} metres from (lat, lng) towards {@code direction}, a bearing in
     * degrees clockwise from north (0 or 360 north, 90 east, 180 south, 270 west).
     */
    public static LatLng createOffsetTarget(double direction, double lng, double lat, double distance) {
        double bearing = Math.toRadians(direction);
        double angular = distance / EARTH_RADIUS;
        double lat1 = Math.toRadians(lat);
        double lng1 = Math.toRadians(lng);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular)
                + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
        double lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }
}
