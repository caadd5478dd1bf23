package com.mivano.p7i.message.base;

import android.app.Application;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.core.AVOSCloud;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMMessageManager;
import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.AVIMTypedMessageHandler;

/**
 * Start-up of the message module. Like the other module "applications", SplashActivity creates
 * it by reflection, attaches it to its base context and calls onCreate once: it sets up LeanCloud
 * (storage and IM, which the private chat uses) and makes every incoming IM message post a
 * LCIMIMTypeMessageEvent, on which the conversation list reloads.
 */
public class MessageApplication extends Application {

    private static final String LEANCLOUD_APP_ID = "YOUR_LEANCLOUD_APP_ID";
    private static final String LEANCLOUD_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
    private static final String LEANCLOUD_SERVER_URL = "https://leancloud.app.example";

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("消息模块初始化...");
        AVOSCloud.initialize(LEANCLOUD_APP_ID, LEANCLOUD_APP_KEY, LEANCLOUD_SERVER_URL);
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class,
                new AVIMTypedMessageHandler<AVIMTypedMessage>() {
                    @Override
                    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
                        EventBus.getDefault().post(new LCIMIMTypeMessageEvent());
                    }
                });
    }
}
