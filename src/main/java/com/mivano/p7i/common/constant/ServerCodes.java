package com.mivano.p7i.common.constant;

/**
 * 区域数据加载失败码: passed to the index view's showError when an area list failed to load.
 * Each equals the LocationScope code of the failed area, as the old view used the code as the
 * area type of the error it posts.
 */
public final class ServerCodes {

    /**
     * 附近数据加载失败 (0)
     */
    public static final Integer NEARBY_LOAD_ERROR = 0;

    /**
     * 省级数据加载失败 (1)
     */
    public static final Integer PROVINCE_LOAD_ERROR = 1;

    /**
     * 市级数据加载失败 (2)
     */
    public static final Integer CITY_LOAD_ERROR = 2;

    /**
     * 国家数据加载失败 (5)
     */
    public static final Integer COUNTRY_LOAD_ERROR = 5;

    private ServerCodes() {
    }
}
