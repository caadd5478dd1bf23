package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's marker Animation (com.amap.api.maps, whose map needs its native library): the stand-in map applies its end state. */
public abstract class Animation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    long duration;
    int repeatCount;
    Interpolator interpolator;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Puts the marker in the state the animation ends in and tells the listener. */
    public void applyTo(Marker marker) {
        if (listener != null) {
            listener.onAnimationStart();
        }
        end(marker);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    abstract void end(Marker marker);
}
