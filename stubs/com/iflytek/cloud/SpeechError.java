package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC's error (com.iflytek.cloud, vendor jar, not served): an error code and
 * its description (the message).
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
