/*
 * Voice recording lifecycle callbacks; completion delivers the audio file and its duration.
 */
package app.chat.ui;

import java.io.File;

public interface VoiceRecordListener {
    void onStartRecord();

    void onRecordComplete(File audioFile, int duration);

    void onRecordError();

    void onFinishRecord();

    void onCancelRecord();
}
