/*
 * Shows each pushed message as a notification whose tap opens the app's click activity; unlike the
 * real Umeng handler, which passes custom messages to dealWithCustomMessage, this stub turns every
 * message into a notification, whatever its type.
 */
package com.umeng.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push's message handler (com.umeng.message; the push service needs Umeng's
 * servers): shows a pushed message as a notification; tapping it opens the app's
 * {@link UmengNotifyClickActivity}, which hands the message to the click handler.
 */
public class UmengMessageHandler {

    private static final String CHANNEL = "push";
    private static int nextId = 1;

    public void handleMessage(Context context, UMessage message) {
        Intent open = new Intent(context, clickActivity(context))
                .putExtra(UmengNotifyClickActivity.EXTRA_BODY, message.getRaw().toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = nextId++;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /** The activity of the app's manifest that receives notification taps. */
    private static Class<? extends Activity> clickActivity(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                Class<?> type = load(info.name);
                if (type != null && UmengNotifyClickActivity.class.isAssignableFrom(type)) {
                    return type.asSubclass(Activity.class);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return UmengNotifyClickActivity.class;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
