package com.mivano.databinding.common.constant.type;

/**
 * 草稿/发布类型: the {@code type} of a draft and the post type of a publish.
 * QUESTION and ANSWER use the same codes as {@link QuestionAnswerType}, which drafts are also
 * compared with.
 */
public enum OperationType {

    /**
     * 提问 (1)
     */
    QUESTION(1),
    /**
     * 回答 (2)
     */
    ANSWER(2),
    /**
     * 修改回答 (3)
     */
    ANSWER_MODIFY(3);

    private final Integer code;

    OperationType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
