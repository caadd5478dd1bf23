package com.mivano.databinding.common.constant.type;

/**
 * 评论排序顺序: the order of a comment list.
 * The codes equal those of {@link SortByType}; the reply screens store one in place of the other.
 */
public enum SortOrder {

    /**
     * (0) oldest first, shown as 最早评论
     */
    ASC(0),
    /**
     * (1) newest first, shown as 最新评论
     */
    DESC(1);

    private final Integer code;

    SortOrder(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
