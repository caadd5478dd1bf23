package cn.leancloud.chatkit.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LeanCloud ChatKit's conversation list cache (cn.leancloud.chatkit.cache, never
 * published): the ids of the user's conversations. The IM never connects here, so no
 * conversation is ever added and the list is empty.
 */
public final class LCIMConversationItemCache {

    private static final LCIMConversationItemCache INSTANCE = new LCIMConversationItemCache();

    private final List<String> conversationIds = new ArrayList<>();

    private LCIMConversationItemCache() {
    }

    public static LCIMConversationItemCache getInstance() {
        return INSTANCE;
    }

    /** The conversation ids, most recent first (a copy). */
    public synchronized List<String> getSortedConversationList() {
        return new ArrayList<>(conversationIds);
    }

    public synchronized void deleteConversation(String conversationId) {
        conversationIds.remove(conversationId);
    }
}
