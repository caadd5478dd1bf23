package cn.leancloud.chatkit;

/**
 * Stand-in for LeanCloud ChatKit's custom-message contract (cn.leancloud.chatkit, never
 * published): a message type that can say in a few words what it holds.
 */
public interface LCChatMessageInterface {

    String getShorthand();
}
