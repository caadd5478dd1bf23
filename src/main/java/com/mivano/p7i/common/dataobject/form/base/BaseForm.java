/*
 * Holds one nullable sleep value for a request; it stays null until setSleep runs.
 */
package com.mivano.p7i.common.dataobject.form.base;

public class BaseForm {

    private Integer sleep;

    public Integer getSleep() {
        return sleep;
    }

    public void setSleep(Integer sleep) {
        this.sleep = sleep;
    }
}
