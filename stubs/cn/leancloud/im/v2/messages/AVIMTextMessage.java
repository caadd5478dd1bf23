package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.AVIMReservedMessageType;
import cn.leancloud.im.v2.AVIMTypedMessage;

/** Stand-in for LeanCloud realtime's AVIMTextMessage (cn.leancloud.im.v2.messages): a text message. */
public class AVIMTextMessage extends AVIMTypedMessage {

    private String text;

    public AVIMTextMessage() {
        setMessageType(AVIMReservedMessageType.TextMessageType.getType());
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // In this stub the content is the bare text, while LeanCloud's typed message gives JSON
        // content that also carries the type number.
        setContent(text);
    }
}
