package com.mivano.p7i.common.dataobject.form.set;

/**
 * Device data sent when the app checks the logged-in user. Both strings are kept as given.
 */
public class SetCheckUserInfoForm {
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 手机名称
     */
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
