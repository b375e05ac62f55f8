/*
 * Keeps one shared instance holding a recorder field. stop() halts that recorder if one is set,
 * releases it and clears the field, so later calls do nothing.
 */
package com.app.framework.widget.audioRecord;

import android.media.MediaRecorder;

/**
 * 录音公共工具（单例），页面销毁时停止正在进行的录音
 */
public class AudioRecordPublicUtils {

    private static AudioRecordPublicUtils instance;

    /** 正在录音的 MediaRecorder，没有录音时为null */
    private MediaRecorder mMediaRecorder;

    private AudioRecordPublicUtils() {
    }

    public static AudioRecordPublicUtils getInstance() {
        if (instance == null) {
            instance = new AudioRecordPublicUtils();
        }
        return instance;
    }

    /**
     * 停止并释放正在进行的录音，没有录音时不做任何事
     */
    public void stop() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短等情况 stop 会抛出异常，录音作废
        }
        // Release runs even when stop threw, so the recorder is freed either way. Clearing the
        // field makes the next stop() return early.
        mMediaRecorder.release();
        mMediaRecorder = null;
    }
}
