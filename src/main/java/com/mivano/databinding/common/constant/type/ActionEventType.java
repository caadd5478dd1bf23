package com.mivano.databinding.common.constant.type;

/**
 * 用户动态类型: the {@code type} of a user activity (feed/dynamic) entry.
 * QUESTION and ANSWER use the same codes as {@link QuestionAnswerType}.
 */
public enum ActionEventType {

    /**
     * 发布了问题 (1)
     */
    QUESTION(1),
    /**
     * 回答了问题 (2)
     */
    ANSWER(2),
    /**
     * 赞同了回答 (3)
     */
    APPROVAL(3),
    /**
     * 觉得问题有用 (4)
     */
    USEFUL_QUESTION(4),
    /**
     * 觉得回答有用 (5)
     */
    USEFUL_ANSWER(5),
    /**
     * 在板块发布了问题 (6)
     */
    PLATE_QUESTION(6);

    private final Integer code;

    ActionEventType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
