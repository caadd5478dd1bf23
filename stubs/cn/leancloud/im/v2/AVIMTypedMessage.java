package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud realtime's AVIMTypedMessage (cn.leancloud.im.v2): a message of one of
 * the kinds in {@link AVIMReservedMessageType}, by its type number.
 */
public class AVIMTypedMessage extends AVIMMessage {

    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    protected void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
