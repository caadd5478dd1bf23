/*
 * Holder for a user-info precheck result: a device flag and a device name, read and written
 * through plain accessors.
 */
package com.mivano.p7i.common.mvp.subject;

/**
 * @描述 用户信息预校验
 */
public class CheckUserInfoSubject {
    // 不同设备
    private Integer differentDevice = 0;
    // 设备信息
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * differentDevice is 0 until set.
     */
    public Integer getDifferentDevice() {
        return differentDevice;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDifferentDevice(Integer differentDevice) {
        this.differentDevice = differentDevice;
    }
}
