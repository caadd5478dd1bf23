package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud realtime's AVIMMessage (cn.leancloud.im.v2): a message of a
 * conversation; sender, conversation, time and id are set when it is sent.
 */
public class AVIMMessage {

    private String content;
    private String from;
    private String conversationId;
    private String messageId;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getConversationId() {
        return conversationId;
    }

    void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
