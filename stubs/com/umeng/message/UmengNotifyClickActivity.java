package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng push's notification activity (com.umeng.message; the push service needs
 * Umeng's servers): a tapped notification opens it with the message, which goes to the click
 * handler set on the {@link PushAgent}.
 */
public class UmengNotifyClickActivity extends Activity {

    static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
        finish();
    }

    public void onMessage(Intent data) {
        try {
            UMessage message = new UMessage(new JSONObject(data.getStringExtra(EXTRA_BODY)));
            PushAgent.getInstance(this).notificationClickHandler.handleMessage(this, message);
        } catch (JSONException e) {
            Log.e("PushActivity", "unreadable push message", e);
        }
    }
}
