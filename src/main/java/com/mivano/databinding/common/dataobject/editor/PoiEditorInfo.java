package com.mivano.databinding.common.dataobject.editor;

/**
 * Editor item for a place (POI) picked on the POI search screen: its title and coordinates. The
 * constructor fixes its type at 4, the POI code of the editor content.
 */
public class PoiEditorInfo extends EditorInfo {
    private String info; //地点名称
    private double lat;
    private double lng;

    public PoiEditorInfo(String info, double lat, double lng) {
        setType(4);
        this.info = info;
        this.lat = lat;
        this.lng = lng;
    }

    public String getInfo() {
        return info;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
