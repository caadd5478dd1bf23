package com.mivano.databinding.common.constant.type;

/**
 * 配置类型: the {@code type} of a server config row stored in the local config table
 * (ConfigDao.getByType).
 */
public enum AdType {

    /**
     * 第3号广告位 (3): ad card inserted at the top of a plate's question list.
     */
    AD_3(3),
    /**
     * 红包按钮 (4): red-packet button on the map page; extra holds its URL.
     */
    RED_BAG_BUTTON(4);

    private final Integer code;

    AdType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
