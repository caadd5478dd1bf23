package cn.leancloud.chatkit.utils;

/**
 * Stand-in for LeanCloud ChatKit's constants (cn.leancloud.chatkit.utils, never published): the
 * Intent action and extra key used to open a conversation.
 */
public final class LCIMConstants {

    public static final String CONVERSATION_ID = "conversation_id";
    public static final String CONVERSATION_ITEM_CLICK_ACTION = "conversation_item_click_action";

    private LCIMConstants() {
    }
}
