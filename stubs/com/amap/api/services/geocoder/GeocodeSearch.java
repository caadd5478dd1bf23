package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for AMap search's GeocodeSearch (com.amap.api.services, whose searches need AMap's
 * servers): the reverse geocoding is answered by {@link StandInServer}; the result reaches the
 * listener on the main thread with code 1000 (success) as the SDK's does, or null and an error code.
 */
public final class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        StandInServer.ask("amap-geocode", () -> {
            JSONObject a = StandInServer.get("regeo", "lat", query.point.getLatitude(), "lng", query.point.getLongitude(), "radius", query.radius);
            RegeocodeAddress address = new RegeocodeAddress();
            address.country = a.optString("country");
            address.province = a.optString("province");
            address.city = a.optString("city");
            address.district = a.optString("district");
            address.adCode = a.optString("adCode");
            address.cityCode = a.optString("cityCode");
            address.formatAddress = a.optString("formatAddress");
            address.pois = new ArrayList<>();
            JSONArray pois = a.optJSONArray("pois");
            for (int i = 0; pois != null && i < pois.length(); i++) {
                address.pois.add(PoiItem.from(pois.getJSONObject(i)));
            }
            return new RegeocodeResult(query, address);
        }, (result, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }
}
