package cn.leancloud.chatkit;

import cn.leancloud.AVException;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;

/**
 * Stand-in for LeanCloud ChatKit's entry point (cn.leancloud.chatkit, never published). The
 * LeanCloud IM server cannot be reached here, so the kit never connects: {@code open(..)} answers
 * its callback with an AVIMException (code AVException.CONNECTION_FAILED) and no client, and
 * {@code getClient()} is null.
 */
public final class LCChatKit {

    private static final LCChatKit INSTANCE = new LCChatKit();

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /** The IM client of the signed-in user; null, as no user is ever connected. */
    public AVIMClient getClient() {
        return null;
    }

    /** Signs the user in to IM: answers "not connected". */
    public void open(String userId, AVIMClientCallback callback) {
        if (callback != null) {
            callback.internalDone(null, new AVIMException(AVException.CONNECTION_FAILED,
                    "LeanCloud IM is not reachable; " + userId + " is not connected"));
        }
    }
}
