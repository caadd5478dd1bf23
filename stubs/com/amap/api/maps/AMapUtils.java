package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's AMapUtils (com.amap.api.maps, whose map needs its native library). */
public class AMapUtils {

    /** The great-circle distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * 6378137 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
