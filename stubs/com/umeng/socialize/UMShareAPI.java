package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng share's API object (com.umeng.socialize, not served). No share ever leaves
 * the app, so there is never a platform answer waiting: {@code onActivityResult} has nothing to
 * deliver.
 */
public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform activity is ever started, so no result belongs to the share SDK.
    }
}
