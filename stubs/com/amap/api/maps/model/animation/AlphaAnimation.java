package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's AlphaAnimation (com.amap.api.maps, whose map needs its native library). */
public class AlphaAnimation extends Animation {

    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    void end(Marker marker) {
        // the stand-in map draws markers opaque or not at all
    }
}
