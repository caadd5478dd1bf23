package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud realtime's AVIMTypedMessageHandler (cn.leancloud.im.v2): told each typed
 * message that reaches an opened client.
 */
public class AVIMTypedMessageHandler<T extends AVIMTypedMessage> {

    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
