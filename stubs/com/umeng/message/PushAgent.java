package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Umeng push's agent (com.umeng.message; the push service needs Umeng's servers).
 * Registering gives the device a token that this process's push service knows; {@link #send} is
 * that service's side, which the backend stand-in calls for push/post: the message goes to the
 * message handler of the device holding the token, on the main thread.
 */
public class PushAgent {

    private static final Map<String, PushAgent> DEVICES = new ConcurrentHashMap<>();
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String deviceToken = UUID.randomUUID().toString().replace("-", "");
        DEVICES.put(deviceToken, this);
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** Delivers a message to the device with this token; false when no device holds it. */
    public static boolean send(String deviceToken, String message) {
        PushAgent agent = deviceToken == null ? null : DEVICES.get(deviceToken);
        if (agent == null) {
            return false;
        }
        agent.main.post(() -> {
            try {
                agent.messageHandler.handleMessage(agent.context, new UMessage(new JSONObject(message)));
            } catch (JSONException e) {
                Log.e("PushAgent", "unreadable push message", e);
            }
        });
        return true;
    }
}
