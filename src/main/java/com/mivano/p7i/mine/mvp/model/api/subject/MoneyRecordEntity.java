/*
 * Mutable holder for one money record (id, creation time, order number, amount, transaction type
 * and cash flag) whose getters and setters store and return each field as given, with no checks.
 */
package com.mivano.p7i.mine.mvp.model.api.subject;

public class MoneyRecordEntity {
    private Long id;// 收益id

    private Long gmtCreate;// 创建时间
    private String transId;// 订单号
    /**
     * The amount is a String, so any sum or comparison needs the caller to parse it first.
     */
    private String money;// 金额
    private Integer type;// 交易类型

    /**
     * A boxed Integer that stays null until set, so unboxing an unset value throws
     * NullPointerException.
     */
    private Integer isCash;// 是否打款

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsCash() {
        return isCash;
    }

    public String getMoney() {
        return money;
    }

    public String getTransId() {
        return transId;
    }

    public Integer getType() {
        return type;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCash(Integer isCash) {
        this.isCash = isCash;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
