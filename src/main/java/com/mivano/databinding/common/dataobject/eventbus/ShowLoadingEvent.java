package com.mivano.databinding.common.dataobject.eventbus;

/**
 * 显示Loading事件
 */
public class ShowLoadingEvent {
}
