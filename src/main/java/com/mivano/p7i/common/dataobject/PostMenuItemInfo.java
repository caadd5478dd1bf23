/*
 * Describes one entry of a location menu list for the MultiItemEntity adapter library, which asks
 * each entry for its item type to choose a view; getItemType returns the int type field directly.
 */
package com.mivano.p7i.common.dataobject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 定位信息
 */
public class PostMenuItemInfo implements MultiItemEntity {
    private int type;  // 定位类型
    private int id;
    private String posInfo; // 具体地点信息
    private boolean showHot = false; //是否显示为hot
    private boolean isNeedDot=false; // 是否需要显示小点点


    /**
     * Boxed Integer constants for the type values; comparing one with the int type field unboxes
     * it, so == compares the numbers.
     */
    public final static Integer NEARBY = 1; // 定位附近类型
    public final static Integer AREA = 2;  // 定位区域类型
    public final static Integer SIGN = 3; // 标记类型
    public final static Integer SEARCH = 4;// 搜索类型


    /**
     * Sets only id and type; posInfo stays null and both flags stay false until their setters run.
     */
    public PostMenuItemInfo(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return getType();
    }

    public String getPosInfo() {
        return posInfo;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedDot() {
        return isNeedDot;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedDot(boolean needDot) {
        isNeedDot = needDot;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public void setType(int type) {
        this.type = type;
    }
}
