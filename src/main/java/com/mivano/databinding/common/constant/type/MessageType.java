package com.mivano.databinding.common.constant.type;

/**
 * 推送消息类型: the {@code type} field of a push message's custom payload.
 */
public enum MessageType {

    /**
     * 评论了问题 (1)
     */
    COMMENT_QUESTION(1),
    /**
     * 问题被采纳 (2)
     */
    USEFUL_QUESTION(2),
    /**
     * 推荐了回答 (3)
     */
    RECOMMEND_ANSWER(3);

    private final Integer code;

    MessageType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
