/*
 * String constants used as request parameter keys: a left and a right latitude/longitude pair,
 * zoom, f1, a current latitude/longitude pair and type, each valued as its name in camel case.
 */
package com.mivano.p7i.common.dataobject.param;

public class MarkRequestDataParamProp {
    public static final String LEFT_LATITUDE = "leftLatitude";
    public static final String LEFT_LONGITUDE = "leftLongitude";
    public static final String RIGHT_LATITUDE = "rightLatitude";
    public static final String RIGHT_LONGITUDE = "rightLongitude";
    public static final String ZOOM = "zoom";
    public static final String F1 = "f1";

    public static final String CURRENT_LATITUDE = "currentLatitude";
    public static final String CURRENT_LONGITUDE = "currentLongitude";

    public static final String TYPE = "type";
}
