/*
 * Deprecated and field-less; its class type is its only content.
 */
package com.mivano.databinding.common.dataobject.eventbus;

@Deprecated
public class EBSignEvent {
}
