package cn.leancloud.chatkit;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

/**
 * Stand-in for LeanCloud ChatKit's entry point (cn.leancloud.chatkit, never published): signs a
 * user in to IM and keeps the client of the signed-in user. The IM is the in-memory stand-in of
 * cn.leancloud.im.v2, so signing in always succeeds.
 */
public final class LCChatKit {

    private static final LCChatKit INSTANCE = new LCChatKit();

    private volatile AVIMClient client;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /** The IM client of the signed-in user; null before the first sign-in. */
    public AVIMClient getClient() {
        return client;
    }

    /** Signs userId in to IM; its client becomes the current one. */
    public void open(String userId, final AVIMClientCallback callback) {
        AVIMClient.getInstance(userId).open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient opened, AVIMException e) {
                if (e == null) {
                    client = opened;
                }
                if (callback != null) {
                    callback.internalDone(opened, e);
                }
            }
        });
    }
}
