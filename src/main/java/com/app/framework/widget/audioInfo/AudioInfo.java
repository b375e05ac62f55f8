/*
 * Reads the play length of an audio path by preparing a separate MediaPlayer, giving whole seconds
 * rounded to the nearest second, and returns -1 when the path is empty or preparing fails.
 */
package com.app.framework.widget.audioInfo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.app.framework.utils.LogUtils;
import com.app.framework.utils.mediaPlayerControl.MediaPlayerControl;

import java.io.IOException;

public class AudioInfo {

    private final String Tag = "AudioPlayUtils";

    public AudioInfo(){

    }

    /**
     * 得到音频时间
     *
     * @param path
     * @return
     */
    public static int getAudioDuration(String path) {
        int duration = -1;
        boolean result = !TextUtils.isEmpty(path);
        if (result) {
            try {
                // The stop listener is empty because this player is only prepared for its duration
                // and never started.
                MediaPlayer mediaPlayer = MediaPlayerControl.getMediaPlayer(
                    new MediaPlayerControl.MediaPlayerStopListener() {
                        @Override
                        public void OnStopListener(MediaPlayer mediaPlayer) {

                        }
                    });
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare(); // 必须要在这行代码之后才能调用获取信息的方法。
                // Adding 500 ms before dividing rounds to the nearest second: 2499 ms gives 2,
                // 2500 ms gives 3.
                int time = (mediaPlayer.getDuration() + 500) / 1000; // 单位换成秒。
                duration = time;
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalArgumentException e) {
                LogUtils.e(e.toString());
            } catch (IllegalStateException e) {
                LogUtils.e(e.toString());
            } catch (IOException e) {
                LogUtils.e(e.toString());
            }
        }
        return duration;
    }
}
