/*
 * Holds a draft's aid, qid and type code, title and content text, an areaCode, a posInfo string
 * and a coordinate pair. All fields are boxed or Strings, so each reads null until set. The
 * accessors store and return values unchanged, with no validation.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetDraftForm {
    /**
     * 草稿Id
     */
    private Long aid;
    /**
     * 问题id
     */
    private Long qid;
    /**
     * type has no default and no range check here.
     */
    private Integer type;
    /**
     * 问题标题
     */
    private String title;
    /**
     * 问题描述
     */
    private String content;
    /**
     * 位置信息
     */
    private String posInfo;
    /**
     * 区县编码
     */
    private String areaCode;
    /**
     * 纬度
     */
    private Double lat;
    /**
      * 经度
     */
    private Double lng;

    public Long getAid() {
        return aid;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getContent() {
        return content;
    }

    /**
     * lat and lng are Double rather than double, so a draft saved without a position keeps null,
     * which a caller must check before unboxing.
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

    public String getTitle() {
        return title;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
