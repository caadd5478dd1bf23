/*
 * Activity that handles push notification clicks through UmengNotifyClickActivity; onMessage only
 * delegates to the superclass.
 */
package com.mivano.p7i.umeng.base;

import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {

    @Override
    public void onMessage(Intent data) {
        super.onMessage(data);
    }

}
