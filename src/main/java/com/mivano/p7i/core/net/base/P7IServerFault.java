/*
 * Unchecked exception carrying a server error code, an info text and the raw response object, each
 * readable and replaceable through its accessors.
 */
package com.mivano.p7i.core.net.base;

import com.alibaba.fastjson.JSON;

public class P7IServerFault  extends RuntimeException {
    private int errorCode;
    private String info;
    private Object responseData;
    public P7IServerFault(int errorCode,String info,Object responseData ){
        // The exception message is the JSON form of responseData, not info; changing info or
        // responseData later does not update the message.
        super(JSON.toJSONString(responseData));
        this.errorCode=errorCode;
        this.responseData=responseData;
        this.info=info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo(){
        return info;
    }

    public Object getResponseData() {
        return responseData;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setResponseData(Object responseData) {
        this.responseData = responseData;
    }
}
