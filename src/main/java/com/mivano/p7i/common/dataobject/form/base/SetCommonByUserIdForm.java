/*
 * Pairs an id with a clientStatus value; both are boxed and read null until their setters run.
 */
package com.mivano.p7i.common.dataobject.form.base;

public class SetCommonByUserIdForm {

    private Integer clientStatus;

    private Long id;

    public Integer getClientStatus() {
        return clientStatus;
    }

    public Long getId() {
        return id;
    }

    public void setClientStatus(Integer clientStatus) {
        this.clientStatus = clientStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
