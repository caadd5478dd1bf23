package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for iFlytek MSC's speech synthesis callback (com.iflytek.cloud, vendor jar, not
 * served).
 */
public interface SynthesizerListener {

    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** The end of a phrase: error is null when it was spoken, else why not. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
