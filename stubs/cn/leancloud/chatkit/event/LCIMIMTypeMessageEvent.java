package cn.leancloud.chatkit.event;

/**
 * Stand-in for LeanCloud ChatKit's event (cn.leancloud.chatkit.event, never published): a typed IM
 * message arrived.
 */
public class LCIMIMTypeMessageEvent {
}
