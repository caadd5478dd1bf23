/*
 * Holds no data, so its type is the whole message it carries.
 */
package com.mivano.databinding.common.dataobject.eventbus;

public class EBMessageCircleNumberEvent {
}
