package com.mivano.p7i.common.constant;

/**
 * 需要刷新的标记: names used as SharedPreferences keys via {@code name()}; a true value means the
 * page must reload.
 */
public enum UpdateEventType {

    /**
     * 我的回答需要刷新
     */
    UPDATE_MINE_ANSWER,
    /**
     * 我的提问有未读
     */
    UPDATE_MY_QUESTION_UNREAD,
    /**
     * 我的任务有未读
     */
    UPDATE_MY_TASK_UNREAD;
}
