/*
 * Generic envelope for API replies, holding a status code, payload, extra data and message; code 0
 * alone means success.
 */
package com.mivano.p7i.common.net;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseResponse<T> implements Serializable {
    public int code;
    public T data;
    public Object exData;
    public String info;

    public boolean isSuccess() {
        return code == 0;
    }
}
