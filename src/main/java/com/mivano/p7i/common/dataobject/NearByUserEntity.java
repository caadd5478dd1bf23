/*
 * Holds one nearby user: avatar, nick name, user id, a sort value and a coordinate pair, read and
 * written through plain accessors with no logic.
 */
package com.mivano.p7i.common.dataobject;

public class NearByUserEntity {
    private String avatar;
    /**
     * lat and lng are primitive and read 0.0 when unset; sortValues is an Integer and stays null
     * until set.
     */
    private double lat;
    private double lng;
    private String nickName;
    private Integer sortValues;
    private Long userId;

    public String getAvatar() {
        return avatar;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSortValues() {
        return sortValues;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSortValues(Integer sortValues) {
        this.sortValues = sortValues;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
