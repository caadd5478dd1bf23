package cn.leancloud.chatkit.utils;

import android.text.TextUtils;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.im.v2.AVIMConversation;

import java.util.List;

/**
 * Stand-in for LeanCloud ChatKit's conversation helpers (cn.leancloud.chatkit.utils, never
 * published): the title and icon of a conversation, answered through the callback. For a
 * conversation of two, they are the other member's cached profile (LCIMProfileCache, an
 * LCChatKitUser); otherwise, or without one, the conversation's name (else its first member, else
 * its id) and its "icon" attribute (else "").
 */
public final class LCIMConversationUtils {

    private LCIMConversationUtils() {
    }

    public static void getConversationName(AVIMConversation conversation, AVCallback<String> callback) {
        if (conversation == null) {
            callback.internalDone(null, new AVException(AVException.OTHER_CAUSE, "conversation is null"));
            return;
        }
        LCChatKitUser peer = peer(conversation);
        String name = peer != null && !TextUtils.isEmpty(peer.getName()) ? peer.getName() : conversation.getName();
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
        LCChatKitUser peer = peer(conversation);
        Object icon = peer != null && peer.getAvatarUrl() != null ? peer.getAvatarUrl() : conversation.getAttribute("icon");
        callback.internalDone(icon != null ? icon.toString() : "", null);
    }

    private static LCChatKitUser peer(AVIMConversation conversation) {
        List<String> members = conversation.getMembers();
        if (members == null || members.size() != 2 || LCChatKit.getInstance().getClient() == null) {
            return null;
        }
        String me = LCChatKit.getInstance().getClient().getClientId();
        String peerId = me.equals(members.get(0)) ? members.get(1) : members.get(0);
        Object cached = LCIMProfileCache.getInstance().getUserMap().get(peerId);
        return cached instanceof LCChatKitUser ? (LCChatKitUser) cached : null;
    }
}
