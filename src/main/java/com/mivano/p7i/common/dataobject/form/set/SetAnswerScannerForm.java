/*
 * Links an aid and a qid with a type code, the caller's coordinates, city, areaCode and posInfo,
 * plus the scannerContent text. Every field is boxed or a String, so anything the client omits
 * arrives as null rather than as a zero default. The accessors only read and write the fields,
 * with no checks on coordinates, codes or content.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetAnswerScannerForm {
    /**
     * 快答Id(草稿Id)
     */
    private Long aid;
    /**
     * 问题id
     */
    private Long qid;
    /**
     * type is boxed with no default, so a missing type reads null.
     */
    private Integer type;
    /**
     * 纬度
     */
    private Double lat;
    /**
     * 经度
     */
    private Double lng;
    /**
     * 城市
     */
    private String cityName;
    /**
     * 区县编码
     */
    private String areaCode;
    /**
     * 位置信息
     */
    private String posInfo;
    /**
     * 条码扫描内容
     */
    private String scannerContent;

    public Long getAid() {
        return aid;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the stored Double as is; callers that need a primitive must check for null first.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Long getQid() {
        return qid;
    }

    public String getScannerContent() {
        return scannerContent;
    }

    public Integer getType() {
        return type;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setScannerContent(String scannerContent) {
        this.scannerContent = scannerContent;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
