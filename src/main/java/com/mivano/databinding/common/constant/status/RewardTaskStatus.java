package com.mivano.databinding.common.constant.status;

/**
 * 悬赏问题状态 (status of a reward question, {@code rewardStatus} / {@code questionStatus}).
 * <p>Codes share one numbering with {@link AnswerTaskStatus}: the same status fields are compared
 * with constants of both types, so the codes are distinct across both and COMPLETE is the same.
 */
public enum RewardTaskStatus {

    /**
     * 无悬赏 (0): the question carries no reward.
     */
    NO_REWARD(0),
    /**
     * 待接单 (1): waiting for someone to take the task.
     */
    WAIT(1),
    /**
     * 已完成 (4): the reward was paid out; same code as AnswerTaskStatus.COMPLETE.
     */
    COMPLETE(4),
    /**
     * 取消发布 (7): the asker withdrew the question.
     */
    CANCEL_PUBLISH(7),
    /**
     * 重新下单 (8): the asker re-published the task.
     */
    RE_ORDER(8),
    /**
     * 问题超时 (9): the question ran out of time.
     */
    QUESTION_OVER_TIME(9);

    private final Integer code;

    RewardTaskStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
