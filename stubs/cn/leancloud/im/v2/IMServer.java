package cn.leancloud.im.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud's IM server (cn.leancloud realtime, which cannot be reached here): the
 * conversations, their messages and each member's unread count, kept in memory for the whole
 * process, so that every client opened in it (one per user) sees what the others send.
 */
public final class IMServer {

    static final class Conv {
        final String id;
        final List<String> members;
        final String name;
        final Map<String, Object> attributes;
        final List<AVIMMessage> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final long createdAt = System.currentTimeMillis();

        Conv(String id, List<String> members, String name, Map<String, Object> attributes) {
            this.id = id;
            this.members = members;
            this.name = name;
            this.attributes = attributes;
        }

        long lastTime() {
            return messages.isEmpty() ? createdAt : messages.get(messages.size() - 1).getTimestamp();
        }
    }

    private static final Map<String, Conv> conversations = new HashMap<>();
    private static long nextId = 1;

    private IMServer() {
    }

    /** A new conversation, or with unique the one that already has exactly these members. */
    static synchronized Conv create(List<String> members, String name, Map<String, Object> attributes, boolean unique) {
        if (unique) {
            for (Conv c : conversations.values()) {
                if (new HashSet<>(c.members).equals(new HashSet<>(members))) {
                    return c;
                }
            }
        }
        Conv c = new Conv(Long.toHexString(0x5f000000L + nextId++), new ArrayList<>(members), name,
                attributes == null ? new HashMap<>() : new HashMap<>(attributes));
        conversations.put(c.id, c);
        return c;
    }

    static synchronized Conv get(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    /** Stores a message sent by from; every other member has one more unread. */
    static synchronized void send(Conv c, String from, AVIMMessage message) {
        message.setFrom(from);
        message.setConversationId(c.id);
        message.setTimestamp(Math.max(System.currentTimeMillis(), c.lastTime() + 1));
        message.setMessageId(c.id + "-" + (c.messages.size() + 1));
        c.messages.add(message);
        for (String member : c.members) {
            if (!member.equals(from)) {
                c.unread.put(member, unread(c, member) + 1);
            }
        }
    }

    static synchronized int unread(Conv c, String member) {
        Integer n = c.unread.get(member);
        return n == null ? 0 : n;
    }

    static synchronized void read(Conv c, String member) {
        c.unread.remove(member);
    }

    static synchronized List<AVIMMessage> messages(Conv c) {
        return new ArrayList<>(c.messages);
    }

    /** The ids of the conversations clientId is a member of, most recently active first. */
    public static synchronized List<String> conversationIds(String clientId) {
        List<Conv> mine = new ArrayList<>();
        for (Conv c : conversations.values()) {
            if (c.members.contains(clientId)) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        List<String> ids = new ArrayList<>();
        for (Conv c : mine) {
            ids.add(c.id);
        }
        return ids;
    }
}
