/*
 * Pairs a phoneNum string with an Integer type; the number is stored as given with no format
 * check, and type reads null when absent.
 */
package com.mivano.p7i.common.dataobject.form.set;

public class SetSmsForm {

    /**
     * 用户手机号
     */
    private String phoneNum;

    /**
     * 验证码类型
     */
    private Integer type;

    public String getPhoneNum() {
        return phoneNum;
    }

    public Integer getType() {
        return type;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
