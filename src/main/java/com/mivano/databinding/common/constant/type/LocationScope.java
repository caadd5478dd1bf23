package com.mivano.databinding.common.constant.type;

/**
 * 区域层级: area level of a map area, collected place, map news entry or question position.
 * <p>Codes 1-3 are the server's {@code areaLevel} (1 省级, 2 市级, 3 区级; 4 is 街道 and not used by
 * the app). 0 is the nearby (定位附近) position, the default {@code questionPosType}.
 */
public enum LocationScope {

    /**
     * 附近 (0)
     */
    NEARBY(0),
    /**
     * 省级 (1)
     */
    PROVINCE(1),
    /**
     * 市级 (2)
     */
    CITY(2),
    /**
     * 区级 (3)
     */
    DISTINCT(3),
    /**
     * 国家 (5)
     */
    COUNTRY(5);

    private final Integer code;

    LocationScope(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
