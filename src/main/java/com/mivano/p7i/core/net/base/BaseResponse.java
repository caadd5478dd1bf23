/*
 * Generic server response envelope whose isSuccess treats code 0 as success.
 */
package com.mivano.p7i.core.net.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int code;

    public  String info;

    public Object exData;

    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

}
