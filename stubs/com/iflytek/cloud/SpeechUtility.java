package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek MSC's SDK set-up (com.iflytek.cloud, vendor jar, not served): keeps the
 * app's settings ("appid=..."); the engine itself is not available here (see SpeechSynthesizer).
 */
public final class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    @Override
    public String toString() {
        return "SpeechUtility{" + params + "}";
    }
}
