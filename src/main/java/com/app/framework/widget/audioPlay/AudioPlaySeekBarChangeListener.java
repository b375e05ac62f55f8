/*
 * Turns SeekBar movement into a seek on a given MediaPlayer: each progress change is scaled to a
 * millisecond position and kept, and the seek happens once, when the user lets go of the bar.
 */
package com.app.framework.widget.audioPlay;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public class AudioPlaySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayer mediaPlayer = null;

    private final String Tag = "AudioPlaySeekBarChangeListener";
    private int mProgress;

    public AudioPlaySeekBarChangeListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(mediaPlayer != null){
            // Scales the bar position to milliseconds: progress 50 of max 100 on a 200000 ms track
            // gives 100000. It runs for programmatic changes too, since fromUser is not checked.
            mProgress = progress * mediaPlayer.getDuration() / seekBar.getMax();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the last position computed in onProgressChanged, which stays 0 if no change has
        // come in since construction.
        mediaPlayer.seekTo(mProgress);
    }
}
