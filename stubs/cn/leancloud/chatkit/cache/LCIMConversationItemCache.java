package cn.leancloud.chatkit.cache;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.IMServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud ChatKit's conversation list cache (cn.leancloud.chatkit.cache, never
 * published): the ids of the signed-in user's conversations (those of the in-memory IM), most
 * recently active first. A deleted one is left out until a newer message comes in it.
 */
public final class LCIMConversationItemCache {

    private static final LCIMConversationItemCache INSTANCE = new LCIMConversationItemCache();

    /** client id + "/" + conversation id -> time of the last message when it was deleted. */
    private final Map<String, Long> deleted = new HashMap<>();

    private LCIMConversationItemCache() {
    }

    public static LCIMConversationItemCache getInstance() {
        return INSTANCE;
    }

    /** The conversation ids, most recent first (a copy); empty before IM sign-in. */
    public synchronized List<String> getSortedConversationList() {
        List<String> ids = new ArrayList<>();
        AVIMClient client = LCChatKit.getInstance().getClient();
        if (client == null) {
            return ids;
        }
        for (String id : IMServer.conversationIds(client.getClientId())) {
            Long deletedAt = deleted.get(client.getClientId() + "/" + id);
            if (deletedAt == null || lastTime(client.getConversation(id)) > deletedAt) {
                ids.add(id);
            }
        }
        return ids;
    }

    public synchronized void deleteConversation(String conversationId) {
        AVIMClient client = LCChatKit.getInstance().getClient();
        if (client != null) {
            deleted.put(client.getClientId() + "/" + conversationId, lastTime(client.getConversation(conversationId)));
        }
    }

    private static long lastTime(AVIMConversation conversation) {
        return conversation == null || conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getTimestamp();
    }
}
