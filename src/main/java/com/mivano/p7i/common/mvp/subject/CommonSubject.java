/*
 * Plain data holder for a common response, with six fields read and written through getters and
 * setters. Nothing is validated or derived.
 */
package com.mivano.p7i.common.mvp.subject;

public class CommonSubject {
    private String info;
    private String moreInfo;
    /**
     * All fields are wrapper or String types, so each starts null and its getter returns null
     * until set; unboxing typeFlag or respId then throws.
     */
    private Integer typeFlag;
    private String resqFlag;
    private String clientInfo;
    private Long respId;

    public String getClientInfo() {
        return clientInfo;
    }

    public String getInfo() {
        return info;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public Long getRespId() {
        return respId;
    }

    public String getResqFlag() {
        return resqFlag;
    }

    public Integer getTypeFlag() {
        return typeFlag;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setRespId(Long respId) {
        this.respId = respId;
    }

    public void setResqFlag(String resqFlag) {
        this.resqFlag = resqFlag;
    }

    public void setTypeFlag(Integer typeFlag) {
        this.typeFlag = typeFlag;
    }
}
