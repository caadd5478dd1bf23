package com.mivano.p7i.common.constant;

/**
 * 区域请求类型: area request type codes passed to IndexView.onRequestError and posted as the
 * area type of a CurrentDataEvent. Same values as the LocationScope codes.
 */
public final class APIRequestType {

    /**
     * 附近 (0)
     */
    public static final Integer NEARBY = 0;

    /**
     * 省级 (1)
     */
    public static final Integer PROVINCE = 1;

    /**
     * 市级 (2)
     */
    public static final Integer CITY = 2;

    /**
     * 区级 (3)
     */
    public static final Integer DISTRICT = 3;

    private APIRequestType() {
    }
}
