/*
 * Carries a server-reported code, message and payload through an Rx stream as an unchecked
 * exception. The superclass message is the JSON of data, so getMessage differs from
 * getErrorMessage, which returns the message argument.
 */
package app.error;

import com.alibaba.fastjson.JSON;

public class ApiException extends RuntimeException {

    private int code;
    private String message;
    private Object data;

    public ApiException(int code, String message, Object data) {
        super(JSON.toJSONString(data));
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
