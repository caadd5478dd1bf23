/*
 * Holds a user's public profile and position as plain fields, with getters and setters that
 * neither check nor convert values. distance and isShowLoc are boxed, so they can be null when
 * absent. lat and lng are primitive doubles that read 0.0 until they are set.
 */
package com.mivano.p7i.common.dataobject.form.base;

public class BaseUserInfoEntity {
    private String avatar;
    private String city;
    /**
     * Boxed Double: null means no distance was set, which is different from a distance of 0.0.
     */
    private Double distance;
    private Integer isShowLoc;
    /**
     * Primitive double: an unset coordinate reads 0.0, so a real 0.0 cannot be told apart from a
     * missing one.
     */
    private double lat;
    private double lng;
    private String myIntro;
    private String nickName;
    private String posInfo;
    private Long userId;

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getIsShowLoc() {
        return isShowLoc;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMyIntro() {
        return myIntro;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setIsShowLoc(Integer isShowLoc) {
        this.isShowLoc = isShowLoc;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMyIntro(String myIntro) {
        this.myIntro = myIntro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
