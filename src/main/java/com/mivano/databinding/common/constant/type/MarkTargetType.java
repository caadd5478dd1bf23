package com.mivano.databinding.common.constant.type;

/**
 * 收藏对象类型: the {@code type} of a collect (收藏) request.
 * Uses the same code as {@link QuestionAnswerType#ANSWER}.
 */
public enum MarkTargetType {

    /**
     * 回答 (2)
     */
    ANSWER(2);

    private final Integer code;

    MarkTargetType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
