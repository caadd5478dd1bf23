package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's AnimationSet (com.amap.api.maps, whose map needs its native library). */
public class AnimationSet extends Animation {

    private final List<Animation> animations = new ArrayList<>();

    /**
     * shareInterpolator is ignored; each child uses its own interpolator.
     */
    public AnimationSet(boolean shareInterpolator) {
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    @Override
    void end(Marker marker) {
        for (Animation a : animations) {
            a.end(marker);
        }
    }
}
