package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC's init callback (com.iflytek.cloud, vendor jar, not served): told the
 * result code of engine start-up (0 = ready, anything else = error).
 */
public interface InitListener {

    void onInit(int code);
}
