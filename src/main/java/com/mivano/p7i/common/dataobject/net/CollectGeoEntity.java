package com.mivano.p7i.common.dataobject.net;

import lombok.Data;

@Data
public class CollectGeoEntity {

    /**
     *  lat　:　地图的Ｙ值
     *  lng ： 地图的Ｘ值
     *  posInfo　:　地址信息
     *  address　:　地址描述（"北京市,市辖区,东城区,多福园社区"）
     *  zoom　:　地图缩放比
     *  id : id
     *  areaCode : 代码
     *  areaLevel : 区划层级( 1：省级、2：市级、3：区级、4：街道）
     *  distance ： 距离（km, 小数点后最多保留 1 位，如：11.3km）
     */
    private Double lat;
    private Double lng;

    private String posInfo;
    private String address;
    /**
     * Primitive int, unlike the boxed fields, so never null and defaults to 0.
     */
    private int zoom;
    private Long id;
    private String areaCode;
    private Integer areaLevel;

    /**
     * Held as text, not a number.
     */
    private String distance;
}
