package com.amap.api.maps.model;

/** Stand-in for AMap's CustomMapStyleOptions (com.amap.api.maps, whose map needs its native library): the style is kept, not drawn. */
public class CustomMapStyleOptions {

    boolean enable;
    byte[] styleData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }
}
