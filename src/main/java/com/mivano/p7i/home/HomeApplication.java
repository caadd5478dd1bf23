/*
 * At app start, logs a message and initializes the iFlytek speech SDK with the application context
 * and an app id string.
 */
package com.mivano.p7i.home;

import android.app.Application;

import com.iflytek.cloud.SpeechUtility;
import com.orhanobut.logger.Logger;

public class HomeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("讯飞初始化...");
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
    }


}
