/*
 * Input view contract: send text, set messages, and query recording, emptiness, menu and focus
 * state.
 */
package app.chat.ui;

import java.util.List;

public interface MessageInputView {
    boolean sendText(CharSequence text);

    boolean isRecording();

    boolean isEmpty();

    boolean isMenuShown();

    void setMessages(List<cn.jiguang.imui.chatinput.model.a_2> messages);

    boolean hasFocus();
}
