package com.mivano.databinding.common.constant.status;

/**
 * 悬赏任务(订单)状态 (status of a taken reward task, {@code orderStatus} / {@code status}).
 * <p>Codes share one numbering with {@link RewardTaskStatus}: the same status fields are compared
 * with constants of both types, so the codes are distinct across both and COMPLETE is the same.
 */
public enum AnswerTaskStatus {

    /**
     * 进行中 (2): the task was taken and is being answered.
     */
    ING(2),
    /**
     * 已回答 (3): the answer was submitted and waits for the asker.
     */
    ANSWERED(3),
    /**
     * 已完成 (4): the answer was adopted; same code as RewardTaskStatus.COMPLETE.
     */
    COMPLETE(4),
    /**
     * 不采纳 (5): the asker did not adopt the answer.
     */
    NO_ADOPT(5),
    /**
     * 取消任务 (6): the answerer gave the task up.
     */
    CANCEL_RECEIVE(6),
    /**
     * 任务超时 (10): the task ran out of time.
     */
    OVER_TIME_ORDER(10);

    private final Integer code;

    AnswerTaskStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
