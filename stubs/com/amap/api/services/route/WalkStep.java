package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap search's WalkStep (com.amap.api.services, whose searches need AMap's servers): one leg of a walk. */
public class WalkStep {

    String instruction;
    String road;
    String action;
    float distance;
    float duration;
    List<LatLonPoint> polyline;

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public String getAction() {
        return action;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
