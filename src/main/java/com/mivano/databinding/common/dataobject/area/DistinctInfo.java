package com.mivano.databinding.common.dataobject.area;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * District entry of the area data, shown as a map marker and as a row of a multi-type list. The
 * list adapter calls getItemType, so type must be set (to the DISTINCT code) before the list shows
 * it.
 */
public class DistinctInfo implements MultiItemEntity {

    private Integer id;
    private Integer type;
    private String name;
    /**
     * Boxed coordinates stay null when the response leaves them out, so check them before
     * unboxing.
     */
    private Double lat;
    private Double lng;

    public Integer getId() {
        return id;
    }

    /**
     * Unboxes type, so it throws NullPointerException if no type was set.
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

    public void setType(Integer type) {
        this.type = type;
    }
}
