package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap search's WalkRouteResult (com.amap.api.services, whose searches need AMap's servers). */
public class WalkRouteResult {

    LatLonPoint startPos;
    LatLonPoint targetPos;
    List<WalkPath> paths;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
