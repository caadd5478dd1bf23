/*
 * Maps a request's Throwable to an ErrorInfo holding one message for the user, chosen by the
 * exception's type.
 */
package com.mivano.mvpmamba.errorhandle;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's error into a message for the user.
 */
public final class ErrorParser {

    private ErrorParser() {
    }

    public static ErrorInfo parse(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return new ErrorInfo("网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ErrorInfo("网络连接失败，请检查网络");
        }
        if (e instanceof HttpException) {
            // Includes the HTTP status, e.g. a 503 response gives the message ending in (503).
            return new ErrorInfo("服务器开小差了(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ErrorInfo("数据解析出错");
        }
        // Any other error falls back to its own message, or to a fixed text when that message is
        // null.
        return new ErrorInfo(e.getMessage() != null ? e.getMessage() : "未知错误");
    }

    public static class ErrorInfo {
        public final String message;

        public ErrorInfo(String message) {
            this.message = message;
        }
    }
}
