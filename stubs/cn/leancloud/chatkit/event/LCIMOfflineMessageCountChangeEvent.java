package cn.leancloud.chatkit.event;

/**
 * Stand-in for LeanCloud ChatKit's event (cn.leancloud.chatkit.event, never published): the
 * count of messages received while offline changed.
 */
public class LCIMOfflineMessageCountChangeEvent {
}
