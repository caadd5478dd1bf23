package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class SignGeoEntity {

    private String areaCode; //地区id
    private String province; //省
    private String city; //市
    /**
     * Lombok derives getDistinct/setDistinct from this name; renaming changes those accessors.
     */
    private String distinct; //区
    private String cityCode; // 市id

}
