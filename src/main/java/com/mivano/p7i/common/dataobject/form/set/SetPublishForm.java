/*
 * Gathers a qid, title and content, a money amount, two int flags, city, area and position data,
 * and a timeLimit. The primitive fields (money, anonymous, showLoc, lat, lng) read 0 or 0.0 when
 * never set, while qid, timeLimit and the String fields read null. The accessors store and return
 * values without checks or conversion.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetPublishForm {

    /**
     * 问题id
     */
    private Long qid;

    /**
     * 问题标题
     */
    private String title;

    /**
     * 问题描述
     */
    private String content;

    /**
     * 酬金
     */
    private float money;

    /**
     * anonymous and showLoc are ints with no stated range; an unset value reads 0.
     */
    private int anonymous;

    private int showLoc;

    /**
     * 城市
     */
    private String cityName;

    /**
     * 区县
     */
    private String areaCode;

    /**
     * 纬度
     */
    private double lat;

    /**
     * 经度
     */
    private double lng;

    /**
     * 位置信息
     */
    private String posInfo;

    /**
     * 时限
     */
    private Integer timeLimit;

    public int getAnonymous() {
        return anonymous;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * A float keeps about seven significant digits: 12345.67 is stored as 12345.669921875, because
     * floats near 12345 are spaced 2^-10 apart.
     */
    public float getMoney() {
        return money;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Long getQid() {
        return qid;
    }

    public int getShowLoc() {
        return showLoc;
    }

    /**
     * Boxed, so a missing timeLimit is null rather than 0; unboxing it without a check throws.
     */
    public Integer getTimeLimit() {
        return timeLimit;
    }

    public String getTitle() {
        return title;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public void setShowLoc(int showLoc) {
        this.showLoc = showLoc;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
