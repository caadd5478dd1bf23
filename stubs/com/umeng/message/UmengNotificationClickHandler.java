/*
 * Sends a tapped push message on by its after_open value: a URL opens in a viewer, a named
 * activity is started, go_custom goes to an empty hook, and anything else relaunches the app, each
 * as a new task.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push's notification click handler (com.umeng.message; the push service
 * needs Umeng's servers): a tapped notification is handled as its after_open says.
 */
public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage message) {
        switch (message.after_open) {
            case "go_url":
                openUrl(context, message);
                break;
            case "go_activity":
                openActivity(context, message);
                break;
            case "go_custom":
                dealWithCustomAction(context, message);
                break;
            default:
                launchApp(context, message);
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openUrl(Context context, UMessage message) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage message) {
        context.startActivity(new Intent().setClassName(context, message.activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
