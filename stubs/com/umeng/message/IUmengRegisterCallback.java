package com.umeng.message;

/**
 * Stand-in for Umeng push's registration callback (com.umeng.message; the push service needs
 * Umeng's servers): told the device token once the device is registered.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
