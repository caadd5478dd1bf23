/*
 * Mutable holder for one city record with identifiers, codes, coordinates, a name, intro text and
 * two short labels, all read and written through plain getters and setters. It implements
 * MultiItemEntity, and the type field behind getType and setType is also the view type the list
 * adapter reads, so changing one changes the other.
 */
package com.mivano.databinding.common.dataobject.area;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityInfo implements MultiItemEntity {

    private Integer id;
    /**
     * Boxed and null until set, yet getItemType returns it as the adapter view type.
     */
    private Integer type;
    private String areaCode;
    private String cityCode;
    /**
     * Boxed coordinates stay null until set, so callers must check them before unboxing.
     */
    private Double lat;
    private Double lng;
    private String name;
    private String intro;
    private String provinceShortHand;
    private String licensePlateNum;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Integer getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Unboxes type, so setType must first get a non-null value or this throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public Double getLat() {
        return lat;
    }

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getProvinceShortHand() {
        return provinceShortHand;
    }

    public Integer getType() {
        return type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public void setLicensePlateNum(String licensePlateNum) {
        this.licensePlateNum = licensePlateNum;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceShortHand(String provinceShortHand) {
        this.provinceShortHand = provinceShortHand;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
