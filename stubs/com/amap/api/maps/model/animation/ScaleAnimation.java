package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's ScaleAnimation (com.amap.api.maps, whose map needs its native library). */
public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    @Override
    void end(Marker marker) {
        // the stand-in map draws markers at their own size
    }
}
