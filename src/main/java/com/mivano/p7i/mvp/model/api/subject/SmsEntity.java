/*
 * CommonSubject that also carries an icode string, read and set through plain accessors.
 */
package com.mivano.p7i.mvp.model.api.subject;

import com.mivano.p7i.common.mvp.subject.CommonSubject;

public class SmsEntity extends CommonSubject {

    private String icode;

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }
}
