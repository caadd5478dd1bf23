package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LeanCloud realtime's AVIMConversation (cn.leancloud.im.v2; its server cannot be
 * reached here): a conversation of the in-memory {@link IMServer} as one client sees it (its own
 * unread count). A message sent is stored at once and handed to the message handlers of the
 * other members' opened clients.
 */
public class AVIMConversation {

    private final AVIMClient client;
    private final IMServer.Conv conv;

    AVIMConversation(AVIMClient client, IMServer.Conv conv) {
        this.client = client;
        this.conv = conv;
    }

    public String getConversationId() {
        return conv.id;
    }

    public String getName() {
        return conv.name;
    }

    public List<String> getMembers() {
        return new ArrayList<>(conv.members);
    }

    public Object getAttribute(String key) {
        return conv.attributes.get(key);
    }

    public AVIMMessage getLastMessage() {
        List<AVIMMessage> messages = IMServer.messages(conv);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMessagesCount() {
        return IMServer.unread(conv, client.getClientId());
    }

    /** Marks the conversation read for this client. */
    public void read() {
        IMServer.read(conv, client.getClientId());
    }

    /** The information is the in-memory one, always up to date. */
    public void fetchInfoInBackground(AVIMConversationCallback callback) {
        callback.internalDone(null);
    }

    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        IMServer.send(conv, client.getClientId(), message);
        callback.internalDone(null);
        for (String member : conv.members) {
            AVIMClient receiver = member.equals(client.getClientId()) ? null : AVIMClient.opened(member);
            if (receiver != null) {
                AVIMMessageManager.deliver(message, new AVIMConversation(receiver, conv), receiver);
            }
        }
    }

    /** The last limit messages, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        List<AVIMMessage> messages = IMServer.messages(conv);
        callback.internalDone(new ArrayList<>(messages.subList(Math.max(0, messages.size() - limit), messages.size())), null);
    }
}
