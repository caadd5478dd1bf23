package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's TranslateAnimation (com.amap.api.maps, whose map needs its native library): moves the marker where it ends */
public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    void end(Marker marker) {
        LatLng from = marker.getPosition();
        float f = interpolator == null ? 1f : interpolator.getInterpolation(1f);
        marker.setPosition(new LatLng(from.latitude + (target.latitude - from.latitude) * f,
                from.longitude + (target.longitude - from.longitude) * f));
    }
}
