package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Stand-in for AMap search's RegeocodeAddress (com.amap.api.services, whose searches need AMap's servers). */
public final class RegeocodeAddress {

    String country;
    String province;
    String city;
    String district;
    String adCode;
    String cityCode;
    String formatAddress;
    List<PoiItem> pois;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
