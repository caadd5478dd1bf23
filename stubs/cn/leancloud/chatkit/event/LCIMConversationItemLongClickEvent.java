package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.AVIMConversation;

/**
 * Stand-in for LeanCloud ChatKit's event (cn.leancloud.chatkit.event, never published): a
 * conversation row was long-pressed.
 */
public class LCIMConversationItemLongClickEvent {

    public AVIMConversation conversation;
}
