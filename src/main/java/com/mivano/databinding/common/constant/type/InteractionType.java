package com.mivano.databinding.common.constant.type;

/**
 * 通知父类型: the parent category of a notification detail list
 * (extra {@code NOTIFY_PARENT_TYPE}; 0 means none).
 */
public enum InteractionType {

    /**
     * 评论类通知 (1)
     */
    COMMENT(1);

    private final Integer code;

    InteractionType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
