package com.mivano.databinding.common.dataobject.eventbus;

/**
 * 折叠底部bar事件
 */
public class CollapsedBottomBarEvent {
}
