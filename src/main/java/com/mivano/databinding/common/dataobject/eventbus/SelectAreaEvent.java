/*
 * Event holding one area type; with no constructor, it stays null until setAreaType is called.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class SelectAreaEvent {
    private Integer areaType;

    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }
}
