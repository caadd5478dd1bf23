package com.mivano.p7i.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the markers and polylines a subclass draws on the map so they
 * can be removed together, and moves the camera to show the whole route.
 */
public class RouteOverlay {

    /** Padding in pixels between the route and the map edges after {@link #zoomToSpan()}. */
    private static final int SPAN_PADDING = 100;

    protected Context context;
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /** Whether the step markers a subclass adds are shown. */
    protected boolean nodeIconVisible = true;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public RouteOverlay(Context context) {
        this.context = context;
    }

    protected void addMarker(MarkerOptions options) {
        if (options == null || aMap == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected void addPolyline(PolylineOptions options) {
        if (options == null || aMap == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /** Walking green. */
    protected int getLineColor() {
        return Color.parseColor("#6DB74D");
    }

    /** Line width in pixels. */
    protected float getLineWidth() {
        return 18f;
    }

    /** Removes every marker and polyline this overlay added. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so that the start, the end and every drawn point are in view. Does nothing
     * while there is nothing to show.
     */
    public void zoomToSpan() {
        if (aMap == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean any = false;
        if (startPoint != null) {
            builder.include(startPoint);
            any = true;
        }
        if (endPoint != null) {
            builder.include(endPoint);
            any = true;
        }
        for (Polyline polyline : polylines) {
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
                any = true;
            }
        }
        if (any) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
        }
    }
}
