package com.mivano.p7i.common.dataobject.form.set;

public class SetCashForm {
    /**
     * The amount is kept as text, and this form does no parsing or range check on it.
     */
    private String cash;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
