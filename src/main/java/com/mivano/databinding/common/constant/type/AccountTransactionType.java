package com.mivano.databinding.common.constant.type;

/**
 * 交易类型: the {@code type} of a money record (wallet history).
 */
public enum AccountTransactionType {

    /**
     * 提现 (1)
     */
    CASH(1),
    /**
     * 微信充值 (2)
     */
    WEIXIN_PAY(2),
    /**
     * 支付宝充值 (3)
     */
    ALI_PAY(3),
    /**
     * 悬赏支出 (4)
     */
    REWARD_PUBLISH(4),
    /**
     * 酬劳到账 (5)
     */
    REWARD_ACCOUNT(5),
    /**
     * 悬赏金返还 (6)
     */
    REWARD_RETURN(6),
    /**
     * 获得打赏 (7)
     */
    GRATUITY_GET(7),
    /**
     * 打赏作者 (8)
     */
    GRATUITY_PAY(8);

    private final Integer code;

    AccountTransactionType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
