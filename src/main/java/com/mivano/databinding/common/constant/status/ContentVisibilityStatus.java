package com.mivano.databinding.common.constant.status;

/**
 * 内容可见状态: values of a question's {@code enable} field. Only the banned state is needed; the
 * server uses 0 for banned (disabled) content, like the NO code of {@link YesNoFlag}.
 */
public enum ContentVisibilityStatus {

    /**
     * 已封禁 (0): the content was removed for breaking the rules.
     */
    BAN(0);

    private final Integer code;

    ContentVisibilityStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Same value as {@link #getCode()}; QuestionDetailPresenter compares {@code enable} with it.
     */
    public Integer getValue() {
        return code;
    }
}
