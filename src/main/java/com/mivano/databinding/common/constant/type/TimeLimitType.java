package com.mivano.databinding.common.constant.type;

/**
 * 回答时间限制: the {@code timeLimit} of a reward question and its label.
 */
public enum TimeLimitType {

    /**
     * 不限时 (0)
     */
    NO_LIMIT(0, "不限时"),
    /**
     * 1小时 (1)
     */
    ONE_HOUR(1, "1小时"),
    /**
     * 1天 (2)
     */
    ONE_DAY(2, "1天");

    private final Integer code;
    private final String desc;

    TimeLimitType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
