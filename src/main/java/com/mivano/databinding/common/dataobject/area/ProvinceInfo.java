/*
 * Mutable holder for one province record with a code, shorthand, slogan, coordinates, name,
 * background color string, intro and a collect id, all exposed through plain getters and setters.
 * Its type field serves both getType and the MultiItemEntity view type, so a multi-type adapter
 * can show provinces next to other entities in one list.
 */
package com.mivano.databinding.common.dataobject.area;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProvinceInfo implements MultiItemEntity {

    private Integer id;
    /**
     * Null until set; getItemType reads it directly as the list view type.
     */
    private Integer type;
    private String code;
    private String shorthand;
    private String ncpSlogan;
    private Double lat;
    private Double lng;
    private String name;
    private String bgColor;
    private String intro;
    /**
     * Boxed Long that stays null until set, so callers must check it before unboxing.
     */
    private Long collectId;

    public String getBgColor() {
        return bgColor;
    }

    public String getCode() {
        return code;
    }

    public Long getCollectId() {
        return collectId;
    }

    public Integer getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Unboxing type here throws NullPointerException when setType has not been given a non-null
     * value.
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

    public String getNcpSlogan() {
        return ncpSlogan;
    }

    public String getShorthand() {
        return shorthand;
    }

    public Integer getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectId(Long collectId) {
        this.collectId = collectId;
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

    public void setNcpSlogan(String ncpSlogan) {
        this.ncpSlogan = ncpSlogan;
    }

    public void setShorthand(String shorthand) {
        this.shorthand = shorthand;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
