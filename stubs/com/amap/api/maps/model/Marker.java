package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

/**
 * Stand-in for AMap's Marker (com.amap.api.maps, whose map needs its native library): a picture
 * placed at a position on the stand-in map, which draws it and finds it under a tap.
 */
public final class Marker {

    private final AMap map;
    private LatLng position;
    private String title;
    private Object object;
    private ArrayList<BitmapDescriptor> icons;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private float rotateAngle;
    private boolean visible;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        icons = options.icons;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.changed();
    }

    /** Places the marker at a point of the map view (it then stays there while the camera moves). */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new android.graphics.Point(x, y));
        map.changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public BitmapDescriptor getIcon() {
        return icons == null || icons.isEmpty() ? null : icons.get(0);
    }

    public void setIcon(BitmapDescriptor icon) {
        icons = new ArrayList<>();
        icons.add(icon);
        map.changed();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        map.changed();
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.changed();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation to its end state at once (the stand-in map does not animate). */
    public boolean startAnimation() {
        if (animation != null) {
            animation.applyTo(this);
        }
        return animation != null;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.infoWindowMarker() == this;
    }

    public void remove() {
        map.remove(this);
    }

    public void destroy() {
        remove();
    }
}
