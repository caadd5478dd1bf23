/*
 * Holds one map entry's position (lat, lng), type code and up to three optional area records for
 * province, city and country. getAreaCode and getPlaceName each read whichever area record is set,
 * checking province first, then city, then country. Subclasses add the payload that the type code
 * selects when MapNewsInfoDeserializer parses the JSON.
 */
package com.mivano.p7i.common.mvp.subject.mapnews;

import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;

public class BaseMapNewsEntity {
    private Integer areaId;
    private Long gmtCreate;
    private Long id;
    private Double lat;
    private Integer level;
    private Double lng;
    /**
     * MapNewsInfoDeserializer reads this value to pick the subclass to build, using 1 for question
     * and 2 for news.
     */
    private Integer type;
    private ProvinceInfo provinceInfo;
    private CityInfo cityInfo;
    private CountryInfo countryInfo;

    /**
     * Returns the code of the first non-null record in province, city, country order, so a set
     * province hides the other two. The city record supplies getAreaCode rather than getCode.
     * Returns null when all three records are null.
     */
    public String getAreaCode() {
        if (provinceInfo != null)
            return provinceInfo.getCode();
        if (cityInfo != null)
            return cityInfo.getAreaCode();
        if (countryInfo != null)
            return countryInfo.getCode();
        return null;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Integer getLevel() {
        return level;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Uses the same province, city, country order as getAreaCode, so the name and the code come
     * from the same record. Returns null when none of the three is set.
     */
    public String getPlaceName() {
        if (provinceInfo != null)
            return provinceInfo.getName();
        if (cityInfo != null)
            return cityInfo.getName();
        if (countryInfo != null)
            return countryInfo.getName();
        return null;
    }

    public ProvinceInfo getProvinceInfo() {
        return provinceInfo;
    }

    public Integer getType() {
        return type;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setProvinceInfo(ProvinceInfo provinceInfo) {
        this.provinceInfo = provinceInfo;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
