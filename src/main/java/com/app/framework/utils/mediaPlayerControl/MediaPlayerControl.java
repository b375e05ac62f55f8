/*
 * Keeps track of a single current MediaPlayer in static fields. Each getMediaPlayer call first
 * stops the tracked player if it is playing, and tells that player's listener. It then creates and
 * tracks a new player with the new listener.
 */
package com.app.framework.utils.mediaPlayerControl;

import android.media.MediaPlayer;

/**
 * 全局只保留一个正在播放的 MediaPlayer：取新的播放器时，停止上一个并通知它的使用者
 */
public class MediaPlayerControl {

    private static MediaPlayer mMediaPlayer;
    private static MediaPlayerStopListener mStopListener;

    /**
     * 创建新的播放器，之前取得的播放器若在播放则先停止，并回调其 OnStopListener
     *
     * @param listener 这个新播放器被后来者停止时的回调
     */
    public static MediaPlayer getMediaPlayer(MediaPlayerStopListener listener) {
        // Stopping the old player first means at most one tracked player is playing at a time.
        stopLast();
        mMediaPlayer = new MediaPlayer();
        mStopListener = listener;
        return mMediaPlayer;
    }

    private static void stopLast() {
        if (mMediaPlayer == null) {
            return;
        }
        MediaPlayer last = mMediaPlayer;
        MediaPlayerStopListener lastListener = mStopListener;
        // The static fields are cleared before stop is tried, so the old player is forgotten even
        // if stop throws.
        mMediaPlayer = null;
        mStopListener = null;
        try {
            // Only a player that is actually playing is stopped. Its listener is called only then,
            // not for paused or idle players.
            if (last.isPlaying()) {
                last.stop();
                if (lastListener != null) {
                    lastListener.OnStopListener(last);
                }
            }
        } catch (IllegalStateException e) {
            // 已被使用者释放的播放器不再处理
        }
    }

    /**
     * 播放器被停止的回调
     */
    public interface MediaPlayerStopListener {
        /**
         * Receives the player that was just stopped because a newer one was requested.
         */
        void OnStopListener(MediaPlayer mediaPlayer);
    }
}
