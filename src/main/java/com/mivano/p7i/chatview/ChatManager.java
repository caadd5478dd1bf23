package com.mivano.p7i.chatview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;

/**
 * Private chat (LeanCloud IM through ChatKit): signs the app user in to IM, keeps the nick names
 * and avatars the chat screens show (ChatKit's profile cache, by user id) and opens a
 * conversation with another user.
 */
public class ChatManager {

    /** Conversation attribute that ChatKit reads the peer's avatar from. */
    private static final String ATTR_ICON = "icon";

    private ChatManager() {
    }

    /**
     * Opens the IM client for userId. On success the listener gets the number of unread messages
     * in the user's known conversations; on any failure it gets onFailure().
     */
    public static void login(String userId, final ChatLoginListener listener) {
        LCChatKit.getInstance().open(userId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                if (e == null && client != null) {
                    listener.onSuccess(countUnread(client));
                } else {
                    Logger.e("IM login failed: %s", e == null ? "no client" : e.getMessage());
                    listener.onFailure();
                }
            }
        });
    }

    /** Stores or replaces the profile (nick name, avatar URL) shown for userId in chats. */
    public static void updateUserInfo(String userId, String nickName, String avatar) {
        if (userId == null || userId.isEmpty() || "null".equals(userId)) {
            return;
        }
        LCIMProfileCache.getInstance().getUserMap().put(userId, new LCChatKitUser(userId, nickName, avatar));
    }

    public static void updateUserInfo(Long userId, String nickName, String avatar) {
        updateUserInfo(userId == null ? null : String.valueOf(userId), nickName, avatar);
    }

    /** Stores the signed-in user's own profile. */
    public static void setUserInfo(Long userId, String nickName, String avatar) {
        updateUserInfo(userId, nickName, avatar);
    }

    /** Stores the profile of a user the app is about to chat with. */
    public static void saveUserInfo(Long userId, String nickName, String avatar) {
        updateUserInfo(userId, nickName, avatar);
    }

    /**
     * Opens the one-to-one conversation with peerId (created on the IM server if it does not
     * exist yet), named after the peer's cached profile. Needs a signed-in IM client; without one
     * the user is told that chat is not available. The chat screen is reached through the
     * conversation action LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION with the conversation id
     * under LCIMConstants.CONVERSATION_ID.
     */
    public static void startChat(final Context context, Long peerId) {
        AVIMClient client = LCChatKit.getInstance().getClient();
        if (client == null || peerId == null) {
            ToastUtils.showShort("聊天服务暂未连接，请稍后再试");
            return;
        }
        String peer = String.valueOf(peerId);
        Object cached = LCIMProfileCache.getInstance().getUserMap().get(peer);
        LCChatKitUser profile = cached instanceof LCChatKitUser ? (LCChatKitUser) cached : null;
        String name = profile != null && profile.getName() != null ? profile.getName() : peer;
        Map<String, Object> attributes = new HashMap<>();
        if (profile != null && profile.getAvatarUrl() != null) {
            attributes.put(ATTR_ICON, profile.getAvatarUrl());
        }
        client.createConversation(Collections.singletonList(peer), name, attributes, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        if (e != null || conversation == null) {
                            ToastUtils.showShort("会话打开失败，请稍后再试");
                            return;
                        }
                        Intent intent = new Intent(LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setPackage(context.getPackageName());
                        intent.putExtra(LCIMConstants.CONVERSATION_ID, conversation.getConversationId());
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        ComponentName screen = intent.resolveActivity(context.getPackageManager());
                        if (screen != null) {
                            context.startActivity(intent.setComponent(screen));
                        } else {
                            Logger.e("no chat screen for %s", intent);
                        }
                    }
                });
    }

    private static int countUnread(AVIMClient client) {
        int unread = 0;
        for (String conversationId : LCIMConversationItemCache.getInstance().getSortedConversationList()) {
            AVIMConversation conversation = client.getConversation(conversationId);
            if (conversation != null) {
                unread += conversation.getUnreadMessagesCount();
            }
        }
        return unread;
    }

    /** Result of login. */
    public interface ChatLoginListener {

        void onSuccess(int unreadCount);

        void onFailure();
    }
}
