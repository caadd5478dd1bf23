package com.amap.api.services.route;

import java.util.List;

/** Stand-in for AMap search's WalkPath (com.amap.api.services, whose searches need AMap's servers): a walk in steps. */
public class WalkPath {

    float distance;
    long duration;
    List<WalkStep> steps;

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
