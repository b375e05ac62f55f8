package com.app.framework.widget.audioPlay;

import android.media.MediaPlayer;

/**
 * 音视频播放状态回调
 */
public interface AudioPlayListener {

    /** 播放器初始化完成 */
    void onInit();

    /** 装载完成 */
    void onPrepared(MediaPlayer mediaPlayer);

    /**
     * 播放中，每秒回调
     *
     * @param position 已播放秒数
     * @param duration 总秒数
     * @param progress 进度条位置
     */
    void onPlaying(int position, int duration, int progress);

    /** 缓冲进度 */
    void onBufferingUpdate(MediaPlayer mediaPlayer, int bufferingProgress);

    /** 暂停 */
    void onPause();

    /** 继续播放 */
    void onReStart();

    /** 停止 */
    void onStop();

    /**
     * 播放完成
     *
     * @param duration 总秒数
     */
    void onCompletion(MediaPlayer mediaPlayer, int duration);

    /** 出错 */
    void onErr();
}
