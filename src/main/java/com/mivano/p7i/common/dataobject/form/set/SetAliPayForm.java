/*
 * Holds an Alipay account and the name on it as plain strings. Neither is validated, trimmed or
 * formatted here, and both read null until set.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetAliPayForm {

    /**
     * 支付宝姓名
     */
    private String aliPayName;
    /**
     * 支付宝账号
     */
    private String aliPayAccount;

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getAliPayName() {
        return aliPayName;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public void setAliPayName(String aliPayName) {
        this.aliPayName = aliPayName;
    }
}
