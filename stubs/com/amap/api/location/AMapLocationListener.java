package com.amap.api.location;

/** Stand-in for AMap location's listener (com.amap.api.location, whose positioning needs AMap's servers). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
