package com.mivano.p7i.player;

import android.app.Application;

import cn.jzvd.Jzvd;

/**
 * Start-up of the video player module. The splash screen creates it by reflection, attaches it to
 * its base context and calls {@link #onCreate()}: the video cache is placed in the app's cache
 * directory and JZVideo is set to fit videos inside their views, to start over instead of resuming
 * a saved position, and not to ask before playing on mobile data.
 */
public class PlayerManager extends Application {

    public PlayerManager() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProxyCacheManager.getInstance().init(this);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }
}
