/*
 * Form carrying an answer id and a gratuity amount. money is a BigDecimal, so the amount keeps
 * exact decimal digits instead of binary floating-point rounding.
 */
package com.mivano.p7i.detail.mvp.model.api.subject;

import java.math.BigDecimal;

public class SetGratuityForm {
    //回答ID
    private Long aid;
    //答谢打赏金额
    private BigDecimal money;

    public Long getAid() {
        return aid;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
