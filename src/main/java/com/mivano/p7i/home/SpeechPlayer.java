/*
 * Plays text through a speech synthesizer. init creates the synthesizer and must run before speak.
 * speak does nothing unless the IS_SPEAK preference is true. When it is true, speak reapplies
 * every synthesis parameter from preferences before each utterance, so preference changes take
 * effect on the next call.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.MemoryFile;

import com.blankj.utilcode.util.SPStaticUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.util.log.DebugLog;
import com.orhanobut.logger.Logger;
import com.mivano.p7i.common.constant.SharedPrefKey;

import java.util.Vector;

public class SpeechPlayer {

    private Context context;
    private SpeechSynthesizer synthesizer;
    MemoryFile audioBuffer;
    private String engineType = "cloud";
    private String voiceName = "xiaoyan";
    public volatile long playbackPosition = 0;
    private Vector<byte[]> audioChunks = new Vector<byte[]>();

    public void init(Context context) {
        this.context = context;
        DebugLog.setShowLog(true);
        // The init listener only logs the result code. speak does not wait for it.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int code) {//初始化设置
                Logger.d("讯飞语音初始化:" + code);
            }
        });
    }

    //设置参数
    private void applyParameters() {
        //清空参数
        synthesizer.setParameter("params", null);
        //根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            synthesizer.setParameter("engine_type", "cloud");
            synthesizer.setParameter("tts_data_notify", "1");
            //设置发音人
            synthesizer.setParameter("voice_name", voiceName);
            //设置语速
            synthesizer.setParameter("speed", SPStaticUtils.getString("speed_preference", "50"));
            //设置音调
            synthesizer.setParameter("pitch", SPStaticUtils.getString("pitch_preference", "50"));
            //设置音量
            synthesizer.setParameter("volume", SPStaticUtils.getString("volume_preference", "50"));
        } else {
            synthesizer.setParameter("engine_type", "local");
            //设置发音人
            synthesizer.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", SPStaticUtils.getString("stream_preference", "3"));
        // With audio focus requests turned off, speaking does not take focus from other audio
        // playback.
        synthesizer.setParameter("request_audio_focus", "false");
        // 设置音频保存格式及路径
        synthesizer.setParameter("audio_format", "pcm");
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    public void speak(String text) {
        // 根据需要更新参数
        boolean isSpeak = SPStaticUtils.getBoolean(SharedPrefKey.IS_SPEAK.name(), false);
        if (!isSpeak) {
            return;
        }
        applyParameters();
        // 合成回调监听。
        synthesizer.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {}

            @Override
            public void onCompleted(SpeechError error) {}

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}

            @Override
            public void onSpeakBegin() {}

            @Override
            public void onSpeakPaused() {}

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {}

            @Override
            public void onSpeakResumed() {}
        });
    }
}
