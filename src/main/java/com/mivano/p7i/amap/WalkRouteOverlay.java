/*
 * Draws a walking route as one polyline by appending the points of each step of a WalkPath in
 * order. The constructor puts the map and the converted start and end points into fields inherited
 * from RouteOverlay. draw must run createPolyline first, because every add helper writes into the
 * PolylineOptions that it creates. The finished options go to the inherited addPolyline only after
 * all steps have been appended.
 */
package com.mivano.p7i.amap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint start, LatLonPoint end) {
        super(context);
        this.aMap = amap;
        this.walkPath = path;
        this.startPoint = MapUtils.toLatLng(start);
        this.endPoint = MapUtils.toLatLng(end);
    }

    private BitmapDescriptor stepIcon = null;
    private PolylineOptions polylineOptions;

    /**
     * Throws NullPointerException if called before createPolyline has set polylineOptions.
     */
    private void addLine(LatLng start, LatLng end) {
        polylineOptions.add(start, end);
    }

    private void addLinePoints(LatLonPoint start, LatLonPoint end) {
        addLine(MapUtils.toLatLng(start), MapUtils.toLatLng(end));
    }

    private void addStepPolyline(WalkStep walkStep) {
        polylineOptions.addAll(MapUtils.toLatLngList(walkStep.getPolyline()));
    }

    private void addStepMarker(WalkStep walkStep, LatLng latLng) {
        addMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:" + walkStep.getAction()
                        + "\n道路:" + walkStep.getRoad())
                .snippet(walkStep.getInstruction()).visible(nodeIconVisible)
                .anchor((float) 0.5, (float) 0.5).icon(stepIcon));
    }

    /**
     * Adds a bridging segment only when the previous step's last point differs from the next
     * step's first point. Both steps need non-empty polylines, because firstPoint and lastPoint
     * index into them directly.
     */
    private void addJoinLine(WalkStep stepPre, WalkStep stepNext) {
        LatLonPoint last = lastPoint(stepPre);
        LatLonPoint first = firstPoint(stepNext);
        if (!last.equals(first)) {
            addLinePoints(last, first);
        }
    }

    private LatLonPoint firstPoint(WalkStep step) {
        return step.getPolyline().get(0);
    }

    private LatLonPoint lastPoint(WalkStep step) {
        // An empty polyline gives size() - 1 == -1, so get throws IndexOutOfBoundsException.
        return step.getPolyline().get(step.getPolyline().size() - 1);
    }

    private void createPolyline() {
        polylineOptions = null;
        // A fresh PolylineOptions per draw means that calling draw again does not carry points
        // over from the previous call.
        polylineOptions = new PolylineOptions();
        polylineOptions.zIndex(600);
        // Color and width come from the inherited getters, so a subclass or base-class change to
        // those getters restyles the line.
        polylineOptions.color(getLineColor()).width(getLineWidth());
    }

    private void drawPolyline() {
        addPolyline(polylineOptions);
    }

    /**
     * A step with an empty polyline adds no points; the remaining steps are still drawn.
     */
    public void draw() {
        createPolyline();
        try {
            List<WalkStep> walkPaths = walkPath.getSteps();
            for (int i = 0; i < walkPaths.size(); i++) {
                // This local is a WalkStep; it hides the walkPath field inside the loop body.
                WalkStep walkPath = walkPaths.get(i);
                LatLng latLng = walkPath.getPolyline().isEmpty()
                        ? null : MapUtils.toLatLng(walkPath.getPolyline().get(0));
                addStepPolyline(walkPath);
            }
            // Any Throwable thrown in the loop is printed and swallowed before this line runs, so
            // in that case draw adds no line at all.
            drawPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
