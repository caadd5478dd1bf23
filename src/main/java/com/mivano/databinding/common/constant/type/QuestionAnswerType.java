package com.mivano.databinding.common.constant.type;

/**
 * 问答类型: whether a comment, report, search result or draft refers to a question or an answer.
 */
public enum QuestionAnswerType {

    /**
     * 问题 (1)
     */
    QUESTION(1),
    /**
     * 回答 (2)
     */
    ANSWER(2);

    private final Integer code;

    QuestionAnswerType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
