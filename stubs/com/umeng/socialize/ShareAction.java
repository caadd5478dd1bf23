package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served): the fluent share
 * request. No WeChat/QQ/Weibo client is reachable here, so {@code share()} ends as a share the
 * user did not make: nothing is sent, nothing is shown; the request is only logged.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /** Cancelled: no platform client to share through. */
    public void share() {
        Log.i(TAG, "share to " + platform + " not sent (no share platform available): " + media);
    }
}
