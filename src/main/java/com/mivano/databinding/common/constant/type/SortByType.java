package com.mivano.databinding.common.constant.type;

/**
 * 回答/评论排序方式: the {@code sortType} of an answer or comment list.
 * The codes equal those of {@link SortOrder}; the reply screens store one in place of the other.
 */
public enum SortByType {

    /**
     * 默认排序 (0)
     */
    DEFAULT(0),
    /**
     * 按时间排序 (1)
     */
    TIME(1);

    private final Integer code;

    SortByType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
