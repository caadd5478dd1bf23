/*
 * Holds the camera, marker and line lists that MapView reads when it draws and hit-tests, and
 * calls back into the view on every change.
 */
package com.amap.api.maps;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (com.amap.api.maps, whose map needs its native library and
 * GL renderer): keeps the camera, markers and lines that {@link MapView} draws, and reports camera
 * changes, taps on markers and info windows to the listeners as the SDK does. Camera moves take
 * effect at once; the change is finished on the next turn of the main looper.
 */
public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private float minZoom = 3;
    private float maxZoom = 20;
    private CustomMapStyleOptions style;
    private Marker infoWindowMarker;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // durationMs is ignored and onCancel is never called: the camera jumps at once, unlike the
        // SDK, which animates over the given time.
        move(update, callback);
    }

    private void move(CameraUpdate update, CancelableCallback callback) {
        CameraPosition to = update.change.apply(camera, view.mapWidth(), view.mapHeight());
        camera = new CameraPosition(to.target, Math.max(minZoom, Math.min(maxZoom, to.zoom)), to.tilt, to.bearing);
        changed();
        CameraPosition moved = camera;
        if (cameraListener != null) {
            cameraListener.onCameraChange(moved);
        }
        view.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (cameraListener != null) {
                cameraListener.onCameraChangeFinish(moved);
            }
        });
    }

    /** Moves the camera while a finger drags the map; the change finishes when it is lifted. */
    void drag(LatLng target) {
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        changed();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    void dragEnded() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public void setCustomMapStyle(CustomMapStyleOptions style) {
        // The style is stored but never drawn, unlike the SDK, which applies an enabled custom
        // style to the map.
        this.style = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        changed();
        return line;
    }

    public List<Marker> getMapScreenMarkers() {
        // Returns every marker, including those off screen, whereas the SDK returns only the
        // markers in the current screen.
        return new ArrayList<>(markers);
    }

    /** Takes a marker or a line off the map. */
    public void remove(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        if (overlay == infoWindowMarker) {
            hideInfoWindow(infoWindowMarker);
        }
        changed();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        hideInfoWindow(infoWindowMarker);
        changed();
    }

    /** Redraws the map after a marker or the camera changed. */
    public void changed() {
        view.invalidate();
        view.placeInfoWindow();
    }

    public void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        // With no adapter view, only the title appears, in a bare TextView; the SDK's default info
        // window also shows the snippet.
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        infoWindowMarker = window == null ? null : marker;
        view.showInfoWindow(window, marker);
    }

    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            infoWindowMarker = null;
            view.showInfoWindow(null, null);
        }
    }

    public Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    void loaded() {
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }
}
