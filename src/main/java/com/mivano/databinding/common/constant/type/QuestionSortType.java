package com.mivano.databinding.common.constant.type;

/**
 * 问题列表排序: the {@code sortType} of a plate question list or map news list.
 */
public enum QuestionSortType {

    /**
     * 最新回答 (0)
     */
    LATEST_ANSWER(0),
    /**
     * 最新发布 (1)
     */
    LATEST_PUBLISH(1),
    /**
     * 热门 (2)
     */
    HOT(2);

    private final Integer code;

    QuestionSortType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
