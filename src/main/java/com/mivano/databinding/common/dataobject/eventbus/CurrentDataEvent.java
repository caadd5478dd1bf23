/*
 * Event carrying a Model reference, an area type and a latitude/longitude pair. All are set in the
 * constructor and can be replaced through setters.
 */
package com.mivano.databinding.common.dataobject.eventbus;

import com.mivano.p7i.common.mvp.subject.Model;

public class CurrentDataEvent {
    /**
     * Boxed, so a null passed to the constructor is kept as is; lat and lng are primitives and
     * cannot be null.
     */
    private Integer areaType;
    private double lat;
    private double lng;
    private Model model;

    public CurrentDataEvent(Model model, Integer areaType, double lat, double lng) {
        this.model = model;
        this.areaType = areaType;
        this.lat = lat;
        this.lng = lng;
    }

    public Integer getAreaType() {
        return areaType;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public Model getModel() {
        return model;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setModel(Model model) {
        this.model = model;
    }
}
