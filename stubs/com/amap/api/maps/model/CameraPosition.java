package com.amap.api.maps.model;

/** Stand-in for AMap's CameraPosition (com.amap.api.maps, whose map needs its native library): where the camera looks. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
