package com.mivano.databinding.common.constant.type;

/**
 * 是否悬赏: the {@code rewardType} of a question (1 reward question, 0 no reward).
 */
public enum RewardTaskFlag {

    /**
     * 悬赏问题 (1)
     */
    YES(1),
    /**
     * 无悬赏 (0)
     */
    NO(0);

    private final Integer code;

    RewardTaskFlag(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
