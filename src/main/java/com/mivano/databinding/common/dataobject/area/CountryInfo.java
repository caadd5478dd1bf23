package com.mivano.databinding.common.dataobject.area;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Country entry for a multi-type list and for the country markers on the map. The list adapter
 * calls getItemType to choose the item layout, and MapMarkerManager sets the COUNTRY type before
 * the list is shown. code is the country code, and the flag resource names are built from it.
 */
public class CountryInfo implements MultiItemEntity {

    private Integer id;
    private Integer type;
    private String code;
    /**
     * Boxed coordinates stay null until set, so check them before unboxing.
     */
    private Double lat;
    private Double lng;
    private String name;
    private String intro;

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Set type before the adapter asks for it. Unboxing a null type here throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    /**
     * Same field as getItemType, returned boxed so it can be null.
     */
    public Integer getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
