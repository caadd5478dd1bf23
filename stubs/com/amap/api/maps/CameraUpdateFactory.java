/*
 * Each update wraps a function of the current camera and the view size, which AMap applies when
 * the camera moves.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps, whose map needs its native library). */
public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, from.zoom, from.tilt, bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    /** Centres the box and takes the largest zoom at which it fits inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            double left = Projection.x(bounds.southwest.longitude, 256);
            double right = Projection.x(bounds.northeast.longitude, 256);
            double top = Projection.y(bounds.northeast.latitude, 256);
            double bottom = Projection.y(bounds.southwest.latitude, 256);
            double scale = Math.min((w - 2.0 * padding) / Math.max(right - left, 1e-9), (h - 2.0 * padding) / Math.max(bottom - top, 1e-9));
            LatLng centre = Projection.latLng((left + right) / 2, (top + bottom) / 2, 256);
            return new CameraPosition(centre, (float) (Math.log(Math.max(scale, 1e-9)) / Math.log(2)), 0, 0);
        });
    }
}
