/*
 * Turns lists of areas or nearby questions into AMap markers: countries, provinces, cities,
 * districts and nearby questions. Each add method follows the same order. It clears markers
 * through the HomeMapController, and for the area scopes it zooms to a fixed level when the
 * controller reports a different scope. It then stamps each item with its scope code and posts a
 * CurrentDataEvent carrying the list and the controller's current position. Last, it inflates a
 * layout per item, adds a marker with the item attached as its object, and registers the marker
 * with the controller under the item's id.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.google.common.collect.Lists;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.DistinctInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.common.dataobject.eventbus.CurrentDataEvent;
import com.mivano.p7i.common.mvp.subject.Model;
import com.mivano.p7i.common.utils.AppLogger;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import com.google.common.base.Function;

/**
 * 描述地图上所有Markers 在地图上的增加、样式等
 */
public class MapMarkerManager {

    /**
     * Every add method clears markers through this controller, asks it about the zoom level, reads
     * its current LatLng for the posted event and registers each new marker with it.
     */
    private HomeMapController markerCallback;
    private AMap map;
    private Context context;
    /**
     * Only addNearbyMarkers uses this, after all question markers are on the map.
     */
    private MarkerLoadingCallback loadingCallback;

    public MapMarkerManager(Context context, AMap map, HomeMapController markerCallback,MarkerLoadingCallback loadingCallback) {
        this.map = map;
        this.markerCallback = markerCallback;
        this.context = context;
        this.loadingCallback = loadingCallback;
    }

    /**
     * Measuring with UNSPECIFIED in both directions lets the view take its natural size, and
     * layout then places it at that size. A view inflated with a null parent has zero width and
     * height until these two steps run.
     */
    private static Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /*****************************************************************
     * 对城市级别在地图上生成Markers
     */
    public void addCityMarkers(List<CityInfo> cityInfos) {
        // Clearing runs first, and it runs even when the list is empty.
        markerCallback.removeAllMarkers();
        // The zoom animation starts only when the controller says the map is not at city zoom; in
        // that case 8.9f is passed, otherwise the camera is left as it is.
        if (!markerCallback.isCityZoom()) {
            markerCallback.animateZoomFromTarget(8.9f);
        }
        // Lists.transform returns a lazy view, so setType runs again every time an element is
        // read, both in the loop below and by anything reading the posted Model. A null element
        // would throw inside apply.
        cityInfos = Lists.transform(cityInfos, new Function<CityInfo, CityInfo>() {
            @Nullable
            @Override
            public CityInfo apply(@Nullable CityInfo cityInfo) {
                cityInfo.setType(LocationScope.CITY.getCode());
                return cityInfo;
            }
        });
        Model dataObject = new Model(cityInfos);
        // The event is posted before any marker is added. It carries the transformed view, the
        // city scope code and the controller's current latitude and longitude.
        EventBus.getDefault().post(new CurrentDataEvent(dataObject, LocationScope.CITY.getCode(),markerCallback.getCurrentLatLng().latitude,markerCallback.getCurrentLatLng().longitude));
        for (CityInfo objectInfo : cityInfos) {
            // A fresh layout is inflated per item because fromView renders each view with that
            // item's own texts.
            View view = LayoutInflater.from(context).inflate(R.layout.marker_city, null);
            TextView tvName = view.findViewById(R.id.tv_province_shorthand);
            TextView tvForCode = view.findViewById(R.id.tv_license_plate_num);
            TextView tvCode = view.findViewById(R.id.tv_city_code);
            TextView tvTitle = view.findViewById(R.id.tv_city_name);
            tvName.setText(objectInfo.getProvinceShortHand());
            // A null plate number hides its label entirely; the province shorthand, city code and
            // name are set unconditionally.
            if (objectInfo.getLicensePlateNum() == null) {
                tvForCode.setVisibility(View.GONE);
            } else {
                tvForCode.setText(objectInfo.getLicensePlateNum());
            }
            tvCode.setText(objectInfo.getCityCode());
            tvTitle.setText(objectInfo.getName());
            // Anchor 0.5, 0.75 ties the city's position to the point half-way across and three
            // quarters down the icon. zIndex 501 is shared with the province and country markers.
            MarkerOptions markerOptions = new MarkerOptions()
                .title(objectInfo.getName())
                .anchor(0.5f, 0.75f)//一个2D视图，其有个对应于地面上的位置，坐标偏移到左上角的距离
                .zIndex(501.0f)
                .position(new LatLng(objectInfo.getLat(), objectInfo.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromView(view));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(objectInfo);
            // Registered under the city id through addPointMarker; setObject keeps the CityInfo on
            // the marker, so code holding the marker can read the item back.
            markerCallback.addPointMarker(objectInfo.getId(), marker);

        }
    }

    /**********************************************
     * 地图上生成国家markers
     */
    public void addCountryMarkers(List<CountryInfo> countryInfos) {
        markerCallback.removeAllMarkers();
        if (!markerCallback.isWorldZoom()) {
            markerCallback.animateZoomFromTarget(3.9f);
        }
        // Same lazy stamping as the city case, with the country code as type.
        countryInfos = Lists.transform(countryInfos, new Function<CountryInfo, CountryInfo>() {
            @Nullable
            @Override
            public CountryInfo apply(@Nullable CountryInfo countryInfo) {
                countryInfo.setType(LocationScope.COUNTRY.getCode());
                return countryInfo;
            }
        });
        // 去掉没有国旗资源的国家
        CollectionUtils.filter(countryInfos, new CollectionUtils.Predicate<CountryInfo>() {
            @Override
            public boolean evaluate(CountryInfo input) {
                int resId = ResourceUtils.getDrawableIdByName("flag_" + input.getCode().toLowerCase());
                if (resId == 0) {
                    AppLogger.logInfo(input.getName()+":还没有国旗资源:"+"flag_" + input.getCode().toLowerCase());
                    return false;
                } else {
                    return true;
                }
            }
        });
        Model dataObject = new Model(countryInfos);
        // Because this is posted after the filter, subscribers see only countries that have a
        // flag.
        EventBus.getDefault().post(new CurrentDataEvent(dataObject, LocationScope.COUNTRY.getCode(),markerCallback.getCurrentLatLng().latitude,markerCallback.getCurrentLatLng().longitude));
        for (CountryInfo objectInfo : countryInfos) {
            View view = LayoutInflater.from(context).inflate(R.layout.marker_country, null);
            ImageView ivFlag = view.findViewById(R.id.image);
            // This repeats the same lookup that passed the filter, so the flag resource is found
            // again for each remaining country.
            int resId = ResourceUtils.getDrawableIdByName("flag_" + objectInfo.getCode().toLowerCase());

            ivFlag.setImageResource(resId);
            // Anchor 0.11, 1.0 ties the position to the bottom edge of the icon, eleven percent in
            // from its left side, instead of the centred anchor used by the other area scopes.
            MarkerOptions markerOptions = new MarkerOptions()
                .title(objectInfo.getName())
                .anchor(0.11f, 1.0f)
                .zIndex(501.0f)
                .position(new LatLng(objectInfo.getLat(), objectInfo.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromView(view));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(objectInfo);
            // Countries register through addGroupMarker.
            markerCallback.addGroupMarker(objectInfo.getId(), marker);
        }

    }

    /**
     * 对县区在地图上生成Markers
     */

    public void addDistinctMarkers(List<DistinctInfo> distinctInfos) {
        markerCallback.removeAllMarkers();
        // This scope checks isCityZoomLegacy and zooms to 9.9f when it returns false.
        if (!markerCallback.isCityZoomLegacy()) {
            markerCallback.animateZoomFromTarget(9.9f);
        }
        distinctInfos = Lists.transform(distinctInfos, new Function<DistinctInfo, DistinctInfo>() {
            @Nullable
            @Override
            public DistinctInfo apply(@Nullable DistinctInfo distinctInfo) {
                distinctInfo.setType(LocationScope.DISTINCT.getCode());
                return distinctInfo;
            }
        });
        Model dataObject = new Model(distinctInfos);
        EventBus.getDefault().post(new CurrentDataEvent(dataObject, LocationScope.DISTINCT.getCode(),markerCallback.getCurrentLatLng().latitude,markerCallback.getCurrentLatLng().longitude));
        for (DistinctInfo objectInfo : distinctInfos) {
            View view = LayoutInflater.from(context).inflate(R.layout.marker_distinct, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(objectInfo.getName());
            // No zIndex is set, so district markers keep the default layering instead of the 501
            // used for the other area scopes.
            MarkerOptions markerOptions = new MarkerOptions()
                .title(objectInfo.getName())
                .anchor(0.5f, 0.75f) //一个2D视图，其有个对应于地面上的位置，坐标偏移到左上角的距离
                .position(new LatLng(objectInfo.getLat(), objectInfo.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromView(view));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(objectInfo);
            // Registered through addExtraMarker under the district id.
            markerCallback.addExtraMarker(objectInfo.getId(),marker);
        }
    }
    /**
     * 对附近的问题在地图上生成Markers
     */
    public void addNearbyMarkers(List<QuestionEntity> questions) {
       // Nearby questions cause no zoom change, and the list is posted as given, without type
       // stamping.
       markerCallback.removeAllMarkers();
        Model dataObject = new Model(questions);
        EventBus.getDefault().post(new CurrentDataEvent(dataObject, LocationScope.NEARBY.getCode(),markerCallback.getCurrentLatLng().latitude,markerCallback.getCurrentLatLng().longitude));
        // One view is inflated and shared by every question, since all nearby markers use the same
        // icon; viewToBitmap still runs on each pass.
        View view = LayoutInflater.from(context).inflate(R.layout.map_marker_snake, null);

        for (int i = 0; i < questions.size(); i++) {
            QuestionEntity question = questions.get(i);
            // zIndex counts down from the list size, so earlier questions draw above later ones:
            // with three questions the z values are 3, 2 and 1. No anchor is set, so the default
            // is used.
            MarkerOptions markerOptions = new MarkerOptions()
                .title(question.getContent())
                .zIndex(questions.size() - i)
                .position(new LatLng(question.getLat(), question.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromBitmap(viewToBitmap(view)));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(question);
            // Keyed by question id.
            markerCallback.addLongMarker(question.getQid(), marker);
        }
        // Runs only after the loop has added every question marker.
        loadingCallback.refreshMarkerIcons();
    }

    /**
     * 在地图上生成省级别的Markers
     */
    public void addProvinceMarkers(List<ProvinceInfo> provinceInfos) {
        markerCallback.removeAllMarkers();
        // Province scope zooms to 5.9f when isProvinceZoom is false.
        if(!markerCallback.isProvinceZoom()){
            markerCallback.animateZoomFromTarget(5.9f);
        }
        provinceInfos = Lists.transform(provinceInfos, new Function<ProvinceInfo, ProvinceInfo>() {
            @Nullable
            @Override
            public ProvinceInfo apply(@Nullable ProvinceInfo provinceInfo) {
                provinceInfo.setType(LocationScope.PROVINCE.getCode());
                return provinceInfo;
            }
        });
        Model dataObject = new Model(provinceInfos);
        EventBus.getDefault().post(new CurrentDataEvent(dataObject, LocationScope.PROVINCE.getCode(),markerCallback.getCurrentLatLng().latitude,markerCallback.getCurrentLatLng().longitude));
        for (ProvinceInfo objectInfo : provinceInfos) {
           View view = LayoutInflater.from(context).inflate(R.layout.marker_province,null);
            RoundedLetterView letterView = view.findViewById(R.id.rlv_name_view);
            letterView.j(objectInfo.getShorthand());
            // The background colour is parsed from the item's bgColor string by
            // ColorUtils.string2Int, so that string must be in a form it accepts, such as #FF0000.
            letterView.setBackgroundColor(ColorUtils.string2Int(objectInfo.getBgColor()));
            MarkerOptions markerOptions = new MarkerOptions()
                .title(objectInfo.getName())
                .anchor(0.5f, 0.75f) //一个2D视图，其有个对应于地面上的位置，坐标偏移到左上角的距离
                .zIndex(501.0f)
                .position(new com.amap.api.maps.model.LatLng(objectInfo.getLat(), objectInfo.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromView(view));
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(objectInfo);
            // Provinces register through addClusterMarker, keyed by province id.
            markerCallback.addClusterMarker(objectInfo.getId(),marker);
        }
    }

}
