package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for LeanCloud realtime's AVIMClient (cn.leancloud.im.v2; its server cannot be reached
 * here): one user's IM client, one per client id in the process. Its conversations are those of
 * the in-memory {@link IMServer}; a created conversation always has the client among its members.
 */
public class AVIMClient {

    private static final Map<String, AVIMClient> clients = new ConcurrentHashMap<>();

    private final String clientId;
    private volatile boolean opened;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        return clients.computeIfAbsent(clientId, AVIMClient::new);
    }

    public String getClientId() {
        return clientId;
    }

    /** Signs the client in: from now on it is told the messages sent to it. */
    public void open(AVIMClientCallback callback) {
        opened = true;
        callback.internalDone(this, null);
    }

    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   boolean isTransient, boolean isUnique, AVIMConversationCreatedCallback callback) {
        List<String> all = new ArrayList<>(members);
        if (!all.contains(clientId)) {
            all.add(0, clientId);
        }
        callback.internalDone(new AVIMConversation(this, IMServer.create(all, name, attributes, isUnique)), null);
    }

    /** The conversation with this id as this client sees it, or null when there is none. */
    public AVIMConversation getConversation(String conversationId) {
        IMServer.Conv c = IMServer.get(conversationId);
        return c == null ? null : new AVIMConversation(this, c);
    }

    static AVIMClient opened(String clientId) {
        AVIMClient client = clients.get(clientId);
        return client != null && client.opened ? client : null;
    }
}
