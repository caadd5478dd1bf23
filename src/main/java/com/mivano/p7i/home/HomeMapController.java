/*
 * Keeps the home map's view state around an AMap instance: the last location fix, the target
 * point, the zoom, tilt and bearing reported by callers, and registries of markers keyed by id.
 * Every camera move here goes through animateCamera with a 1000 ms duration. Each move first shows
 * a mask view that swallows touches, and the shared callback hides it again when the animation
 * finishes or is cancelled. Zoom is sorted into world, province, city and street bands, and
 * isRefreshImmediate uses these bands to tell a band change from a move within a band. The marker
 * registries are removed, hidden or shown as groups, while the primary, secondary and route
 * markers can be pinned to a screen pixel and swapped in visibility.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.mivano.databinding.common.dataobject.area.CityInfo;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 地图微观管理类
 */
public class HomeMapController {

    /**
     * Used only to load the raw custom style resource in applyCustomStyle.
     */
    private Context context;

    /**
     * Last fix passed to setLocation; while it is null, getCurrentCity falls back to its fixed
     * city name.
     */
    private AMapLocation location;

    /**
     * Shown when a camera animation starts and hidden by animationCallback when it ends; while
     * visible it consumes every touch.
     */
    LinearLayout mask;

    /**
     * Set by callers through setCameraPending and read-and-cleared by consumeCameraPending.
     */
    private boolean cameraPending = false;

    /**
     * Position of the last fix. It is null before setLocation, so getCurrentLatLng users,
     * animateZoomAtLocation, syncLocationMarkers and isAtCurrentLocation need a fix first.
     */
    private LatLng currentLatLng;

    /**
     * Point that the target-based animations centre on; setTargetLatLng must run before any of
     * them, and before isAtCurrentLocation.
     */
    private LatLng targetLatLng;

    // 目的地 marker
    private Marker markerTarget;

    // 当前位置 marker
    private Marker markerLocation;

    /**
     * Set by setRouteMarker and moved only by updatePixelPositions.
     */
    private Marker routeMarker;
    /**
     * Preset zooms. Traced through the band tests below, 3.9 is world, 5.9 is province, 8.9 and
     * 9.9 are both city, and 15 is street.
     */
    public static final float ZOOM_WORLD = 3.9f;
    public static final float ZOOM_PROVINCE = 5.9f;
    public static final float ZOOM_CITY = 8.9f;
    public static final float ZOOM_DISTRICT = 9.9f;
    public static final float ZOOM_STREET = 15f;
    public static final float ZOOM_MIN = 3f;

    /**
     * Last zoom given to setZoom. It starts at 1, which reads as the world band until a real value
     * arrives; animateTilt also reuses it.
     */
    private float zoom = 1;

    /**
     * Stored only: setBearing does not turn the camera, animateBearing does.
     */
    private float bearing;

    /**
     * Marker registries by kind, filled by the add methods. A repeated key replaces the stored
     * marker without removing the earlier one from the map, so removeAllMarkers and the visibility
     * methods no longer reach it.
     */
    private Map<Long, Marker> longMarkers = new HashMap<>();

    private Map<Integer, Marker> pointMarkers = new HashMap<>();

    private Map<Integer, Marker> clusterMarkers = new HashMap<>();

    private Map<Integer, Marker> groupMarkers = new HashMap<>();

    private Map<Integer, Marker> extraMarkers = new HashMap<>();

    /**
     * These three flags are only stored and returned; nothing in this class applies them to the
     * map.
     */
    private boolean locationEnabled = true;

    private boolean rotateEnabled = false;

    private boolean indoorEnabled = true;

    // 主要的marker, 当前地图上的主要marker
    private Marker primaryMarker;

    // 次要的marker
    private Marker secondaryMarker;

    public Marker getPrimaryMarker() {
        return primaryMarker;
    }

    /**
     * Same test as isCityZoom.
     */
    @Deprecated
    public boolean isCityZoomLegacy() {
        return zoom < ZOOM_STREET - 3 && zoom >= 8;
    }

    /**
     * 当前是否处于 市 级缩放等级
     */
    public boolean isCityZoom() {
        // City band is 8 <= zoom < 12 (ZOOM_STREET - 3); for example, 9.9 is city and 12 is
        // already street.
        return zoom < ZOOM_STREET - 3 && zoom >= 8 ;
    }

    /**
     * 当前是否处于 省 级缩放等级
     */
    public boolean isProvinceZoom() {
        // Province band is 4 <= zoom < 8, so 7.99 still counts as province.
        return zoom < 8 && zoom >= 4;
    }

    public boolean isWorldZoom() {
        // Anything below 4, including the starting zoom of 1.
        return zoom < 4 ;
    }

    /**
     * 当前是否处于 街道 级缩放等级
     */
    public boolean isStreetZoom() {
        // From 12 upward, so ZOOM_STREET itself (15) and everything between 12 and 15 count.
        return zoom >= ZOOM_STREET - 3;
    }

    /**
     * Marker picked by the caller; cleared by clearSelectedMarker and read by isCityMarker.
     */
    private Marker selectedMarker;

    private AMap map;

    private HashMap<String, String> extraData = new HashMap<>();

    public void setTargetMarker(Marker marker) {
        this.markerTarget = marker;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        // location must be non-null; currentLatLng is rebuilt from it on each fix.
        this.location = location;
        this.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    public LinearLayout getMask() {
        return mask;
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    /**
     * 是否是当前的位置
     */
    public boolean isAtCurrentLocation() {
        // Both points are rounded to five decimals and compared as text, so they match when they
        // agree to that precision; for example, 39.904211 and 39.904214 both give 39.90421. Both
        // targetLatLng and currentLatLng must already be set.
        DecimalFormat decimalFormat = new DecimalFormat("#.00000");
        String targetLat =decimalFormat.format(targetLatLng.latitude);
        String targeLng =decimalFormat.format(targetLatLng.longitude);

        String currentLat =decimalFormat.format(currentLatLng.latitude);
        String currentLng =decimalFormat.format(currentLatLng.longitude);

        return targetLat.equals(currentLat) && targeLng.equals(currentLng);
    }


    public void setLocationMarker(Marker marker) {
        this.markerLocation = marker;
    }

    public Marker getLocationMarker() {
        return markerLocation;
    }

    public HomeMapController(Context context, AMap map, View view) {
        this.map = map;
        this.context = context;

        // The view passed in must contain R.id.mask; the mask starts hidden.
        mask = view.findViewById(R.id.mask);
        // 遮罩显示时拦截所有触摸事件
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so while the mask is visible nothing beneath
                // it receives touches.
                return true;
            }
        });


        mask.setVisibility(View.GONE);
    }

    /**
     * Shared by every animation here. Hiding the mask on both finish and cancel keeps touches from
     * staying blocked when an animation is interrupted.
     */
    private AMap.CancelableCallback animationCallback = new AMap.CancelableCallback() {

        @Override
        public void onFinish() {
            mask.setVisibility(View.GONE);
        }

        @Override
        public void onCancel() {
            mask.setVisibility(View.GONE);
        }
    };

    public void animateZoomTarget(float zoom) {
        mask.setVisibility(View.VISIBLE);
        // Centres on targetLatLng with tilt and bearing reset to 0.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTargetLatLng(), zoom, 0, 0)), 1000, animationCallback
        );
    }

    public void animateTilt(float tilt) {

        mask.setVisibility(View.VISIBLE);
        // Reuses the stored zoom field, which is only as current as the last setZoom call; bearing
        // goes back to 0.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTargetLatLng(), zoom, tilt, 0)), 1000, animationCallback
        );

    }

    public void animateZoomFromTarget(float zoom) {
        // Same camera position as animateZoomTarget: the target point, the given zoom, and no tilt
        // or bearing.
        mask.setVisibility(View.VISIBLE);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTargetLatLng(), zoom, 0, 0)), 1000, animationCallback
        );
    }

    public void animateZoomAtLocation(float zoom) {
        mask.setVisibility(View.VISIBLE);
        // Centres on the last fix, so setLocation must have run first.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getCurrentLatLng(), zoom, 0, 0)), 1000, animationCallback);
    }

    public void animateToPosition(LatLng latLng, float zoom, float tilt, float bearing) {
        mask.setVisibility(View.VISIBLE);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, tilt, bearing)), 1000, animationCallback);
    }

    public void animateToLatLng(LatLng latLng) {
        mask.setVisibility(View.VISIBLE);
        // Always uses street zoom (15), flat and facing north.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, ZOOM_STREET, 0, 0)), 1000, animationCallback );
    }

    public void animateBearing(float bearing) {
        mask.setVisibility(View.VISIBLE);
        // changeBearing turns the camera while leaving centre, zoom and tilt as they are.
        map.animateCamera(
                CameraUpdateFactory.changeBearing(bearing), 1000, animationCallback);
    }

    public void syncLocationMarkers() {
        // Both markers must have been set and a fix received, otherwise this throws.
        markerLocation.setPosition( getCurrentLatLng() );
        markerTarget.setPosition( getCurrentLatLng() );
    }

    /**
     * 删除所有的 Markers
     */
    public void removeAllMarkers() {

        // Each marker is removed from the map first; then all five registries are emptied, so no
        // entry keeps pointing at a removed marker.
        Iterator<Map.Entry<Long, Marker>> longEntries = longMarkers.entrySet().iterator();
        while (longEntries.hasNext()) {
            Map.Entry<Long, Marker> entry = longEntries.next();
            entry.getValue().remove();
        }


        Iterator<Map.Entry<Integer, Marker>> clusterEntries = clusterMarkers.entrySet().iterator();
        while (clusterEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = clusterEntries.next();
            entry.getValue().remove();
        }

        Iterator<Map.Entry<Integer, Marker>> groupEntries = groupMarkers.entrySet().iterator();
        while (groupEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = groupEntries.next();
            entry.getValue().remove();
        }

        Iterator<Map.Entry<Integer, Marker>> pointEntries = pointMarkers.entrySet().iterator();
        while (pointEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = pointEntries.next();
            entry.getValue().remove();
        }

        Iterator<Map.Entry<Integer, Marker>> extraEntries = extraMarkers.entrySet().iterator();
        while (extraEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = extraEntries.next();
            entry.getValue().remove();
        }


        longMarkers.clear();
        groupMarkers.clear();
        clusterMarkers.clear();
        pointMarkers.clear();
        extraMarkers.clear();
    }


    public interface MapActionCallback {
        void onAction();


    }


    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * Covers four registries; markers in extraMarkers keep their visibility.
     */
    public void hideAllMarkers() {
        Iterator<Map.Entry<Long, Marker>> longEntries = longMarkers.entrySet().iterator();
        while (longEntries.hasNext()) {
            Map.Entry<Long, Marker> entry = longEntries.next();
            entry.getValue().setVisible(false);
        }

        Iterator<Map.Entry<Integer, Marker>> groupEntries = groupMarkers.entrySet().iterator();
        while (groupEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = groupEntries.next();
            entry.getValue().setVisible(false);
        }

        Iterator<Map.Entry<Integer, Marker>> clusterEntries = clusterMarkers.entrySet().iterator();
        while (clusterEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = clusterEntries.next();
            entry.getValue().setVisible(false);
        }

        Iterator<Map.Entry<Integer, Marker>> pointEntries = pointMarkers.entrySet().iterator();
        while (pointEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = pointEntries.next();
            entry.getValue().setVisible(false);
        }
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void addPointMarker(Integer pid, Marker marker) {
        pointMarkers.put(pid, marker);
    }

    public void addGroupMarker(Integer gid, Marker marker) {
        groupMarkers.put(gid, marker);
    }

    public void clearSelectedMarker() {
        this.selectedMarker = null;
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Returns the live map, so changes made by the caller affect removeAllMarkers and the
     * visibility methods.
     */
    public Map<Long, Marker> getLongMarkers() {
        return longMarkers;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    /**
     * Loads the bundled style into a byte array sized by available() and applies it as the map's
     * custom style.
     */
    private void applyCustomStyle() {
        Resources resources = context.getResources();

        //获取raw里面的自定义样式文件data数据
        InputStream is = resources.openRawResource(com.mivano.p7i.amap.R.raw.style);
        byte[] b = new byte[0];
        try {
            b = new byte[is.available()];
            is.read(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        CustomMapStyleOptions customMapStyle = new CustomMapStyleOptions();
        customMapStyle.setEnable(true);
        customMapStyle.setStyleData(b);
        map.setCustomMapStyle(customMapStyle);
    }

    public boolean isCameraPending() {
        return cameraPending;
    }

    public void setCameraPending(boolean cameraPending) {
        this.cameraPending = cameraPending;
    }

    /**
     * Read-and-clear: after setCameraPending(true) the first call returns true and the next
     * returns false, until the flag is set again.
     */
    public boolean consumeCameraPending() {

        boolean flag = false;
        if (cameraPending) {
            flag = true;
        }
        cameraPending = false;
        return flag;
    }

    /**
     * Extra markers are removed by removeAllMarkers but are not hidden or shown with the others.
     */
    public void addExtraMarker(Integer id, Marker extraMarker) {
        this.extraMarkers.put(id, extraMarker);
    }

    public void showAllMarkers() {
        Iterator<Map.Entry<Long, Marker>> longEntries = longMarkers.entrySet().iterator();
        while (longEntries.hasNext()) {
            Map.Entry<Long, Marker> entry = longEntries.next();
            entry.getValue().setVisible(true);
        }

        Iterator<Map.Entry<Integer, Marker>> groupEntries = groupMarkers.entrySet().iterator();
        while (groupEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = groupEntries.next();
            entry.getValue().setVisible(true);
        }

        Iterator<Map.Entry<Integer, Marker>> clusterEntries = clusterMarkers.entrySet().iterator();
        while (clusterEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = clusterEntries.next();
            entry.getValue().setVisible(true);
        }

        Iterator<Map.Entry<Integer, Marker>> pointEntries = pointMarkers.entrySet().iterator();
        while (pointEntries.hasNext()) {
            Map.Entry<Integer, Marker> entry = pointEntries.next();
            entry.getValue().setVisible(true);
        }
    }


    /**
     * 按屏幕像素重置 marker 的位置
     */
    public void updatePixelPositions(int x, int y) {
        // Pins each marker that is set to the screen point (x, y), so it stays there while the map
        // moves beneath it.
        if (secondaryMarker != null) secondaryMarker.setPositionByPixels(x, y);

        if (primaryMarker != null) primaryMarker.setPositionByPixels(x, y);

        if (routeMarker != null) routeMarker.setPositionByPixels(x, y);
    }

    public void showTargetMarker() {
        // Opposite of resetState: shows the primary marker and hides the secondary one; either may
        // be null.
        if (secondaryMarker != null)
            secondaryMarker.setVisible(false);

        if (primaryMarker != null)
            primaryMarker.setVisible(true);
    }

    public String getCurrentCity() {

        // Falls back to the fixed city name until the first fix arrives.
        if (location != null)
            return location.getCity();

        return "北京";
    }

    public void setIndoorEnabled(boolean indoorEnabled) {
        this.indoorEnabled = indoorEnabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public void setPrimaryMarker(Marker primaryMarker) {
        this.primaryMarker = primaryMarker;
    }

    public void hideSecondaryMarker() {
        if (secondaryMarker != null) secondaryMarker.setVisible(false);
    }

    /**
     * Builds continuous high-accuracy location options: a fix every 10 s, a 30 s network timeout,
     * and a reverse-geocoded address with each fix.
     */
    public AMapLocationClientOption createLocationOption() {
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationMode.Hight_Accuracy);

        option.setGpsFirst(false);//可选，设置是否gps优先

        option.setHttpTimeOut(30000);//可选，设置网络请求超时时间

        option.setInterval(10000); //可选，设置定位间隔

        option.setNeedAddress(true);//可选，设置是否返回逆地理地址信息

        option.setOnceLocation(false);//可选，设置是否单次定位

        option.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新

        // setLocationProtocol is static, so it sets the protocol for location options globally,
        // not just for this object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议

        option.setSensorEnable(false);//可选，设置是否使用传感器

        option.setWifiScan(true);//可选，设置是否开启wifi扫描

        option.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return option;

    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void animateToTarget(float zoom, float tilt) {
        mask.setVisibility(View.VISIBLE);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTargetLatLng(), zoom, tilt, 0)), 1000, animationCallback
        );
    }

    public void addLongMarker(Long id, Marker marker) {
        longMarkers.put(id, marker);
    }

    public void addClusterMarker(Integer key, Marker marker) {
        clusterMarkers.put(key, marker);
    }

    /**
     * Looks only in the long-keyed registry and returns null when the id is absent.
     */
    public Marker getMarkerById(Long key) {
        return longMarkers.get(key);
    }

    public void setRouteMarker(Marker marker2) {
        this.routeMarker = marker2;
    }

    public void setTargetLatLng(LatLng targetLatLng) {
        this.targetLatLng = targetLatLng;
    }

    public LatLng getTargetLatLng() {
        return targetLatLng;
    }

    public void setSelectedMarker(Marker marker) {
        this.selectedMarker = marker;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSecondaryMarker(Marker marker) {
        this.secondaryMarker = marker;
    }

    public Marker getSecondaryMarker() {
        return secondaryMarker;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setExtraData(HashMap<String, String> extraData) {
        // The old map is emptied before the reference is swapped, so anyone holding it from
        // getExtraData sees it cleared. The caller's map is then held directly, not copied, and a
        // null argument makes the next call throw on clear().
        this.extraData.clear();
        this.extraData = extraData;
    }

    public HashMap<String, String> getExtraData() {
        return extraData;
    }

    public void swapMarkerVisibility() {
        // Both markers must be set; resetState does the same swap with null checks.
        primaryMarker.setVisible(false);
        secondaryMarker.setVisible(true);
    }

    /**
     * 是否已处理过首次定位. Cleared when a fix fails, so the next good fix is handled as a first
     * fix again.
     */
    private boolean located = false;

    /**
     * Stored by setTilt; the animate methods do not read it and take tilt as an argument instead.
     */
    private float tilt;

    /**
     * The zoom band (world, province, city, street) of the last camera stop checked by
     * isRefreshImmediate; -1 before the first one.
     */
    private int lastZoomBand = -1;

    public boolean isLocated() {
        return located;
    }

    public void setLocated(boolean located) {
        this.located = located;
    }

    public float getTilt() {
        return tilt;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }

    /**
     * 当前选中的是否是城市 marker
     */
    public boolean isCityMarker() {
        // Checks the object attached to the selected marker and returns false when nothing is
        // selected.
        return selectedMarker != null && selectedMarker.getObject() instanceof CityInfo;
    }

    /**
     * 缩放级别带变化时立即刷新数据; 同一级别内的移动只提示用户刷新. Records the band of the
     * current zoom, so a second call for the same camera stop returns false.
     */
    public boolean isRefreshImmediate() {
        // Example: a first call at zoom 9 gives band 2 against -1, so it returns true. A later
        // call at 10.5 is still band 2 and returns false, and at 13 it becomes band 3 and returns
        // true.
        int band = isWorldZoom() ? 0 : isProvinceZoom() ? 1 : isCityZoom() ? 2 : 3;
        boolean changed = band != lastZoomBand;
        lastZoomBand = band;
        return changed;
    }

    /**
     * 加载结束: 收起加载中的图钉, 显示静止的图钉. Unlike swapMarkerVisibility, this tolerates
     * either marker being null.
     */
    public void resetState() {
        if (primaryMarker != null) primaryMarker.setVisible(false);
        if (secondaryMarker != null) secondaryMarker.setVisible(true);
    }

}
