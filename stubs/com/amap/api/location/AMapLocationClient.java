package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInServer;

import org.json.JSONObject;

/**
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location, whose positioning needs AMap's
 * servers): takes the device's fix from Android's GPS provider (the position a test or the start
 * command gives the device) and, when the option asks for it, its address from the reverse
 * geocoding that {@link StandInServer} answers. Without the location permission, or before any
 * fix, it reports an error code as the SDK does.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener updates = this::fixed;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            fixed(last);
        } else {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败"));
        }
        if (!option.isOnceLocation() && !started) {
            started = true;
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fixed(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            deliver(location);
            return;
        }
        new Thread(() -> {
            try {
                JSONObject a = StandInServer.get("regeo", "lat", fix.getLatitude(), "lng", fix.getLongitude());
                location.country = a.optString("country");
                location.province = a.optString("province");
                location.city = a.optString("city");
                location.district = a.optString("district");
                location.adCode = a.optString("adCode");
                location.cityCode = a.optString("cityCode");
                location.address = a.optString("formatAddress");
                JSONObject poi = a.optJSONArray("pois") == null ? null : a.optJSONArray("pois").optJSONObject(0);
                location.poiName = poi == null ? "" : poi.optString("title");
            } catch (Exception e) {
                // the fix stands without its address, as the SDK's does when the address lookup fails
            }
            deliver(location);
        }, "amap-location").start();
    }

    private void deliver(AMapLocation location) {
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
