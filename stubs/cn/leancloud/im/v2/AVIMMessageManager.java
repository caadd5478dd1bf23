package cn.leancloud.im.v2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for LeanCloud realtime's AVIMMessageManager (cn.leancloud.im.v2): the handlers told
 * each message that reaches an opened client, by message class.
 */
public final class AVIMMessageManager {

    private static final List<Map.Entry<Class<? extends AVIMMessage>, AVIMTypedMessageHandler<?>>> handlers =
            new CopyOnWriteArrayList<>();

    private AVIMMessageManager() {
    }

    public static void registerMessageHandler(Class<? extends AVIMMessage> type, AVIMTypedMessageHandler<?> handler) {
        handlers.add(new java.util.AbstractMap.SimpleImmutableEntry<>(type, handler));
    }

    @SuppressWarnings("unchecked")
    static void deliver(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        for (Map.Entry<Class<? extends AVIMMessage>, AVIMTypedMessageHandler<?>> h : handlers) {
            // In this stub a message that is not an AVIMTypedMessage reaches no handler, while
            // LeanCloud also hands plain messages to the handlers registered for them.
            if (h.getKey().isInstance(message) && message instanceof AVIMTypedMessage) {
                ((AVIMTypedMessageHandler<AVIMTypedMessage>) h.getValue()).onMessage((AVIMTypedMessage) message, conversation, client);
            }
        }
    }
}
