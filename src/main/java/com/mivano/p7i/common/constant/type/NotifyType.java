package com.mivano.p7i.common.constant.type;

/**
 * 通知类型: the {@code type} of a notification. The detail screens also use it as the
 * request code when they are opened for a result, and 0 means no type.
 */
public enum NotifyType {

    /**
     * 在问题中@我 (1)
     */
    AT_QUESTION(1),
    /**
     * 在回答中@我 (2)
     */
    AT_ANSWER(2),
    /**
     * 关注的问题有新回答 (3)
     */
    ANSWER_2_FOLLOW_QUESTION(3),
    /**
     * 新粉丝 (4)
     */
    FOLLOW_FAN(4),
    /**
     * 邀请回答 (5)
     */
    INVITE(5),
    /**
     * 赞同了回答 (6)
     */
    APPROVAL(6),
    /**
     * 觉得有用 (7)
     */
    USEFUL(7),
    /**
     * 好问题 (8)
     */
    GOOD_QUESTION(8),
    /**
     * 接受了悬赏 (9)
     */
    RECEIVE_QUESTION(9),
    /**
     * 自己的问题有新回答 (10)
     */
    SELF_ANSWER(10),
    /**
     * 评论了问题 (11)
     */
    COMMENT_QUESTION(11),
    /**
     * 评论了回答 (12)
     */
    COMMENT_ANSWER(12),
    /**
     * 回复了问题下的评论 (13)
     */
    COMMENT_CHILD_QUESTION(13),
    /**
     * 回复了回答下的评论 (14)
     */
    COMMENT_CHILD_ANSWER(14),
    /**
     * 回答被采纳 (15)
     */
    ADOPT(15),
    /**
     * 取消了任务 (16)
     */
    CANCEL_TASK(16),
    /**
     * 取消了发布 (17)
     */
    CANCEL_PUBLISH(17),
    /**
     * 回答未被采纳 (18)
     */
    NO_ADOPT(18),
    /**
     * 酬劳到账 (19)
     */
    REWARD_ACCOUNT(19),
    /**
     * 问题超时 (20)
     */
    QUESTION_OVERTIME(20),
    /**
     * 任务超时 (21)
     */
    ORDER_OVERTIME(21),
    /**
     * 新地点成就 (22)
     */
    ACHIEVEMENT_GEO(22),
    /**
     * 新普通成就 (23)
     */
    ACHIEVEMENT_NORMAL(23),
    /**
     * 附近的悬赏问题 (24)
     */
    NEAR_QUESTION(24);

    private final Integer code;

    NotifyType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
