package cn.leancloud.chatkit.utils;

import android.text.TextUtils;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.im.v2.AVIMConversation;

import java.util.List;

/**
 * Stand-in for LeanCloud ChatKit's conversation helpers (cn.leancloud.chatkit.utils, never
 * published): the title and peer icon of a conversation, read from the conversation itself (its
 * name, else its first member, else its id; its "icon" attribute, else ""), answered through the
 * callback.
 */
public final class LCIMConversationUtils {

    private LCIMConversationUtils() {
    }

    public static void getConversationName(AVIMConversation conversation, AVCallback<String> callback) {
        if (conversation == null) {
            callback.internalDone(null, new AVException(AVException.OTHER_CAUSE, "conversation is null"));
            return;
        }
        String name = conversation.getName();
        if (TextUtils.isEmpty(name)) {
            List<String> members = conversation.getMembers();
            name = members != null && !members.isEmpty() ? members.get(0) : conversation.getConversationId();
        }
        callback.internalDone(name, null);
    }

    public static void getConversationPeerIcon(AVIMConversation conversation, AVCallback<String> callback) {
        if (conversation == null) {
            callback.internalDone(null, new AVException(AVException.OTHER_CAUSE, "conversation is null"));
            return;
        }
        Object icon = conversation.getAttribute("icon");
        callback.internalDone(icon != null ? icon.toString() : "", null);
    }
}
