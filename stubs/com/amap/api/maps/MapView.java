/*
 * The view's size feeds the map's projection, and the map calls back here to redraw and to place
 * the info window; touches reach the map's touch listener before dragging and marker taps are
 * handled.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's MapView (com.amap.api.maps, whose map needs its native library and GL
 * renderer): a plain view that draws no tiles, only a flat ground with the lines and markers of
 * its {@link AMap}; the map counts as loaded once the view is laid out. A finger drags the camera;
 * a tap on a marker or on the info window reaches the map's listeners.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;
    private boolean loaded;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        if (BitmapDescriptorFactory.context == null) {
            BitmapDescriptorFactory.context = context.getApplicationContext();
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    /**
     * Resume, pause, state saving and low-memory calls do nothing here, whereas the SDK's MapView
     * passes them on to its map engine.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        // Only clears the flag; the SDK releases the map here.
        created = false;
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (created && !loaded && right > left && bottom > top) {
            loaded = true;
            post(map::loaded);
        }
        placeInfoWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No zoom buttons are drawn, although UiSettings keeps zoom controls on by default and the
        // SDK shows them.
        canvas.drawColor(Color.rgb(0xE9, 0xEE, 0xE4));
        Projection projection = map.getProjection();
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            Point last = null;
            for (LatLng p : line.getPoints()) {
                Point at = projection.toScreenLocation(p);
                if (last != null) {
                    canvas.drawLine(last.x, last.y, at.x, at.y, paint);
                }
                last = at;
            }
        }
        for (Marker marker : byZIndex()) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (marker.isVisible() && icon != null && marker.getPosition() != null) {
                Point at = projection.toScreenLocation(marker.getPosition());
                int left = Math.round(at.x - icon.getWidth() * marker.getAnchorU());
                int top = Math.round(at.y - icon.getHeight() * marker.getAnchorV());
                // only the part on the view is drawn
                Rect onView = new Rect(left, top, left + icon.getWidth(), top + icon.getHeight());
                if (onView.intersect(0, 0, getWidth(), getHeight())) {
                    Rect src = new Rect(onView);
                    src.offset(-left, -top);
                    canvas.drawBitmap(icon, src, onView, null);
                }
            }
        }
    }

    private List<Marker> byZIndex() {
        List<Marker> list = new ArrayList<>(map.markers);
        list.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return list;
    }

    /** The topmost visible marker whose picture is under the point, or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> list = byZIndex();
        for (int i = list.size() - 1; i >= 0; i--) {
            Marker marker = list.get(i);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (!marker.isVisible() || icon == null || marker.getPosition() == null) {
                continue;
            }
            Point at = projection.toScreenLocation(marker.getPosition());
            float left = at.x - icon.getWidth() * marker.getAnchorU();
            float top = at.y - icon.getHeight() * marker.getAnchorV();
            if (x >= left && x <= left + icon.getWidth() && y >= top && y <= top + icon.getHeight()) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    dragging = true;
                    LatLng target = map.getProjection().fromScreenLocation(new Point(
                            Math.round(mapWidth() / 2f - (event.getX() - downX)), Math.round(mapHeight() / 2f - (event.getY() - downY))));
                    downX = event.getX();
                    downY = event.getY();
                    map.drag(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null && (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker))) {
                        marker.showInfoWindow();
                    }
                }
                return true;
            // Second fingers and other actions are swallowed, so there is no pinch zoom or
            // rotation, which the SDK's gestures provide.
            default:
                return true;
        }
    }

    void showInfoWindow(View window, Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        infoWindowMarker = marker;
        if (window != null) {
            window.setOnClickListener(v -> {
                if (map.infoWindowClickListener != null) {
                    map.infoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            placeInfoWindow();
        }
    }

    /** Keeps the info window just above its marker's picture. */
    void placeInfoWindow() {
        if (infoWindow == null || infoWindowMarker == null || infoWindowMarker.getPosition() == null) {
            return;
        }
        Point at = map.getProjection().toScreenLocation(infoWindowMarker.getPosition());
        Bitmap icon = infoWindowMarker.getIcon() == null ? null : infoWindowMarker.getIcon().getBitmap();
        float iconTop = icon == null ? 0 : icon.getHeight() * infoWindowMarker.getAnchorV();
        infoWindow.setX(at.x - infoWindow.getWidth() / 2f);
        infoWindow.setY(at.y - iconTop - infoWindow.getHeight());
    }
}
