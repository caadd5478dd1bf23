package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek MSC's text-to-speech engine (com.iflytek.cloud, vendor jar, not served).
 * The engine (native library and iFlytek's cloud) is not available here: createSynthesizer tells
 * its InitListener {@link #ERROR_ENGINE_UNAVAILABLE} on the main thread; setParameter keeps the
 * parameters ("params" with null clears them); startSpeaking speaks nothing, returns that code and
 * tells its listener onCompleted(error) on the main thread.
 */
public class SpeechSynthesizer {

    /** The code for "speech engine not available". */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;

    private static final String UNAVAILABLE = "speech engine not available";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ERROR_ENGINE_UNAVAILABLE);
                }
            });
        }
        return synthesizer;
    }

    public synchronized boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(new SpeechError(ERROR_ENGINE_UNAVAILABLE, UNAVAILABLE));
                }
            });
        }
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
