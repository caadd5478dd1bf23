/*
 * Collects the values a client sends at login: phone number, device details, app version, push id,
 * an iCode string and position. The fields are plain storage with getters and setters and no
 * validation. The String fields read null when absent, while lat and lng are primitive doubles
 * that read 0.0.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetLoginForm {

    /**
     * 用户手机号
     */

    private String phoneNum;

    /**
     * 设备id
     */

    private String deviceId;

    /**
     * 当前app版本号
     */

    private String currentAppVersion;

    /**
     * 纬度
     */

    private double lat;

    /**
     * 经度
     */

    private double lng;

    /**
     * 精确位置
     */

    private String posInfo;

    /**
     * 设备操作系统版本
     */

    private String deviceOSVersion;

    /**
     * 手机mac地址
     */

    private String deviceMac;

    /**
     * 手机名称
     */

    private String deviceName;

    /**
     * 推送id
     */

    private String pushId;

    /**
    某一用户所使用的推广码
    */
    private String iCode;

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    /**
     * Primitive double, so a login without position data reports 0.0 here, the same as a real
     * coordinate of 0.0.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * Named getiCode, not getICode. Under java.beans naming, the part after get, iCode, keeps its
     * lowercase first letter and maps to the property iCode, while ICode would stay ICode because
     * its first two letters are uppercase.
     */
    public String getiCode() {
        return iCode;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Must stay paired with getiCode so that both resolve to the same property name.
     */
    public void setiCode(String iCode) {
        this.iCode = iCode;
    }
}
