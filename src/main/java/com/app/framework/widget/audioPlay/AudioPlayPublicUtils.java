/*
 * Lazily created shared wrapper around one AudioPlayUtils that forwards play, pause, replay and
 * stop calls to it. getInstance calls initMediaPlayer on every lookup, not only the first. Every
 * playUrl overload installs the given listener before starting playback, so the listener is in
 * place when playback begins. The overloads differ only in which view, a SurfaceView, SeekBar,
 * ProgressBar or ImageView, is handed to AudioPlayUtils along with the data.
 */
package com.app.framework.widget.audioPlay;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

/**
 * 简介：　播放工具类
 */

@SuppressWarnings("all")
public class AudioPlayPublicUtils {
    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static AudioPlayPublicUtils instance = null;

    private AudioPlayUtils mAudioPlayUtils = null;

    /**
     * The field is still null while the constructor runs, so this check always passes and a new
     * AudioPlayUtils is made.
     */
    private AudioPlayPublicUtils() {
        if (mAudioPlayUtils == null) {
            mAudioPlayUtils = new AudioPlayUtils();
        }
    }

    private AudioPlayPublicUtils(boolean isStop) {
        if (mAudioPlayUtils == null) {
            mAudioPlayUtils = new AudioPlayUtils(isStop);
        }
    }

    /**
     * 返回唯一实例
     *
     * @return 实例
     */
    public static AudioPlayPublicUtils getInstance() {
        if (instance == null) {
            instance = new AudioPlayPublicUtils();
        }
        // Runs on each call, so every getInstance lookup calls initMediaPlayer again on the shared
        // AudioPlayUtils.
        instance.mAudioPlayUtils.initMediaPlayer();
        return instance;
    }

    /**
     * 播放对应的url
     *
     * @param data
     * @param listener
     */
    public void playUrl(String data, AudioPlayListener listener) {
        if (mAudioPlayUtils != null) {
            // The listener is set before playUrl, so it is already registered when playback
            // starts.
            mAudioPlayUtils.setPlayerListener(listener);
            mAudioPlayUtils.playUrl(data);
        }
    }

    /**
     * 播放对应的url
     *
     * @param data
     * @param layout
     * @param listener
     */
    public void playUrl(String data, SurfaceView layout, AudioPlayListener listener) {
        if (mAudioPlayUtils != null) {
            // The surface is handed over before playUrl, ahead of playback starting.
            mAudioPlayUtils.setSurfaceView(layout);
            mAudioPlayUtils.setPlayerListener(listener);
            mAudioPlayUtils.playUrl(data);
        }
    }

    /**
     * 播放对应的url
     *
     * @param data
     * @param listener
     */
    public void playUrl(SeekBar sb, String data, AudioPlayListener listener) {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.setPlayerListener(listener);
            mAudioPlayUtils.playUrl(sb, data);
        }
    }


    /**
     * 播放对应的url
     *
     * @param data
     * @param listener
     */
    public void playUrl(ProgressBar sb, String data, AudioPlayListener listener) {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.setPlayerListener(listener);
            mAudioPlayUtils.playUrl(sb, data);
        }
    }

    /**
     * 播放对应的url
     *
     * @param data
     * @param listener
     */
    public void playUrl(ImageView iv, String data, AudioPlayListener listener) {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.setPlayerListener(listener);
            mAudioPlayUtils.playUrl(iv, data);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.pause();
        }
    }

    /**
     * 重头开始播放
     */
    public void rePlay() {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.rePlay();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mAudioPlayUtils != null) {
            mAudioPlayUtils.stop();
        }
    }

    /**
     * 获取播放器对象
     *
     * @return
     */
    public MediaPlayer getMediaPlayer() {
        // Returns null only when no AudioPlayUtils is held; otherwise it returns whatever player
        // AudioPlayUtils holds.
        if (mAudioPlayUtils != null) {
            return mAudioPlayUtils.getMediaPlayer();
        }
        return null;
    }
}
