/*
 * Plain holder for agreement, cash and money values, all kept as Strings, so any numeric reading
 * of cash or money must parse them first.
 */
package com.mivano.p7i.common.mvp.subject;

public class YEEntity {
    private String agreement;
    private String cash;
    private String money;

    public String getAgreement() {
        return agreement;
    }

    public String getCash() {
        return cash;
    }

    public String getMoney() {
        return money;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
