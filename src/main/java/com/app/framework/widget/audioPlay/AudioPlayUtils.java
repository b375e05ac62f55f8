/*
 * Plays audio from a URL through one MediaPlayer and mirrors its state onto an optional listener,
 * play/pause ImageView, SeekBar and ProgressBar. A request for a new URL checks the network, shows
 * a loading dialog, then resets the player and prepares it asynchronously through
 * mProgressHandler; onPrepared starts playback. Asking again for the same URL toggles pause and
 * resume instead. A Timer fires every second on its own thread and posts messages to
 * handleProgress, which reads position and duration and updates the listener and bars. lastUrl is
 * cleared on stop, completion and load failure, so the next request reloads.
 */
package com.app.framework.widget.audioPlay;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.app.framework.R;
import com.app.framework.app.BaseApplication;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.mediaPlayerControl.MediaPlayerControl;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.toast.ToastUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both Handler fields use the no-argument constructor, so they bind to the Looper of the thread
 * that builds this object; building it on a thread without a Looper throws.
 */
public class AudioPlayUtils implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    final String Tag = "AudioPlayUtils";

    private MediaPlayer mMediaPlayer;
    private AudioPlayListener mListener = null;
    private SurfaceView mSurfaceView;
    /**
     * Created by the field initializer and started in initData; stop() cancels it and sets it to
     * null, and the next initData makes a fresh one.
     */
    private Timer mTimer = new Timer();
    /**
     * Last duration in ms seen by handleProgress; it stays 0 until a tick has run while playing.
     */
    private int mDuration = 0;

    private SeekBar skbProgress;
    private ProgressBar progressBar;
    private ImageView mImageView;

    /**
     * These three ids match the literal what values 0, 1 and 2 posted by the timer task.
     */
    private final int Handler_Id_ = 0;
    private final int Handler_Id_skbProgress = 1;
    private final int Handler_Id_progressBar = 2;

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setPlayerListener(AudioPlayListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 实例化一个AudioPlayUtils
     */
    public AudioPlayUtils() {
        initData();
    }

    /**
     * Field initializers run before this body, so the flag starts true and is then overwritten
     * here before initData runs.
     */
    public AudioPlayUtils(boolean isShowLoadingProgress) {
        this.isShowLoadingProgress = isShowLoadingProgress;
        initData();
    }

    /**
     * 设置显示视频的SurfaceView
     *
     * @param surfaceView
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        if (mMediaPlayer != null && mSurfaceView != null) {
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        }
    }


    /**
     * The callback passed to MediaPlayerControl notifies the listener of a stop and restores the
     * start icon. When this runs from a constructor, no listener can have been set yet, so a
     * failure there is only logged.
     */
    public void initMediaPlayer() {
        try {
            mMediaPlayer = MediaPlayerControl.getMediaPlayer(new MediaPlayerControl.MediaPlayerStopListener() {
                @Override
                public void OnStopListener(MediaPlayer mediaPlayer) {
                    if (mListener != null) {
                        mListener.onStop();
                    }
                    if (mImageView != null) {
                        mImageView.setImageResource(R.mipmap.audio_start_black);
                    }
                }
            });
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //设置音频流
            mMediaPlayer.setOnBufferingUpdateListener(this); //OnBufferingUpdateListener:媒体缓冲监听事件，主要用来监听流媒体的缓冲情况
            mMediaPlayer.setOnCompletionListener(this); //OnCompletionListener：媒体播放完成事件
            mMediaPlayer.setOnPreparedListener(this); //OnPreparedListener:媒体装载完成事件，准备好后会触发该事件
            mMediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onErr();
            }
            e.printStackTrace();
            LogUtils.e(Tag, e.getMessage());
        }
    }

    /**
     * 设置播放音视频的源的初始化和要播放音视频的UI控件及视图播放时间更新
     */
    private void initData() {
        // The first run finds mTimer already built by its initializer and schedules the task made
        // at field initialization. After stop() has nulled both, a new timer and task are made
        // here.
        initMediaPlayer();
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = newProgressTask();
        }
        // Delay 0 and period 1000 ms, so progress is polled once a second; the task does nothing
        // while the player is null or paused.
        mTimer.schedule(mTimerTask, 0, 1000); //按照指定的日程安排重复固定延迟执行指定的任务
    }

    /**
     * 播放继续
     */
    public void rePlay() {
        // The listener and icon are updated even when there is no player, so the UI shows playing
        // regardless.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (mListener != null) {
            mListener.onReStart();
        }
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_stop_black);
        }
    }

    private String lastUrl = "";

    /**
     * 播放指定url地址的音视频
     *
     * @param playUrl
     */
    public void playUrl(String playUrl) {
        // TextUtils.isEmpty treats null and "" alike, so neither triggers a load.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        // lastUrl is "" after stop, completion or a failed load, so the same URL then counts as
        // new and is loaded again.
        if (TextUtils.equals(lastUrl, playUrl) && mMediaPlayer != null) {
            //点击的同一个资源
            if (mMediaPlayer.isPlaying()) {
                //正在播放，设置暂停
                pause();
                return;
            } else {
                //正在暂停，开始播放
                rePlay();
                return;
            }
        }
        // Only loading a new source needs the network; the toggle above works without it.
        if (!MyNetWork.isNetworkAvailable(BaseApplication.getInstance().getContext())) {
            ToastUtils.show("网络异常，请检查网络设置！");
            return;
        }
        // Stored before the delayed message so the Init case reads the URL from this field.
        lastUrl = playUrl;
        // The dialog is shown now, and loading is held back 500 ms so the dialog appears before
        // preparation starts on this handler's thread.
        mProgressHandler.sendEmptyMessage(LoadingProgress_Show);
        mProgressHandler.sendEmptyMessageDelayed(LoadingProgress_Init, 500);
    }

    public void playUrl(ImageView imageView, String playUrl) {
        // The image bound to a previous URL is set back to the start icon before the new view
        // takes over.
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_start_black);
        }
        this.mImageView = imageView;
        playUrl(playUrl);
    }

    public void playUrl(SeekBar skbProgress, String playUrl) {
        this.skbProgress = skbProgress;
        playUrl(playUrl);
    }

    public void playUrl(ProgressBar progressBar, String playUrl) {
        this.progressBar = progressBar;
        playUrl(playUrl);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Pausing is skipped when not playing, but the listener and icon are still told it is
        // paused.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        if (mListener != null) {
            mListener.onPause();
        }
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_start_black);
        }
    }

    /**
     * 停止播放并释放资源
     */
    public void stop() {
        // After this the player, timer and task are all dropped; the next load makes new ones
        // through initData.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTimer != null) {
            mTimer.cancel(); //用户停止此计时器丢弃所有当前已安排的任务
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();//取消此计时器任务
            mTimerTask = null;
        }
        if (mListener != null) {
            mListener.onStop();
        }
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_start_black);
        }
        lastUrl = "";
    }

    /**
     * 播放准备，获取音频文件进行解码后调用该方法
     * OnPreparedListener
     *
     * @param mp : MediaPlayer
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called once prepareAsync finishes; playback starts right away and the loading dialog is
        // dismissed.
        mp.start(); //播放
        showLog("onPrepared：播放开始");
        mProgressHandler.sendEmptyMessage(LoadingProgress_Dismiss);
        if (mListener != null) {
            mListener.onPrepared(mp);
        }
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_stop_black);
        }
    }

    /**
     * Empty body, so every log message built in this class is discarded.
     */
    void showLog(String msg) {
    }

    /**
     * 通过onPrepared播放
     * 播放完成
     * MediaPlayer.OnCompletionListener
     *
     * @param mediaplayer : MediaPlayer
     */
    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        showLog("onCompletion：播放完成");
        if (mListener != null) {
            // Rounds ms to the nearest second: 61,700 gives (61,700+500)/1000 = 62. If no progress
            // tick ran, mDuration is still 0 and this reports 0.
            mListener.onCompletion(mediaplayer, (mDuration + 500) / 1000);
        }
        if (skbProgress != null) {
            // Set to 100 here because the last timer tick may have stopped short of the end.
            skbProgress.setProgress(100);
        }
        if (progressBar != null) {
            progressBar.setProgress(100);
        }
        if (mImageView != null) {
            mImageView.setImageResource(R.mipmap.audio_start_black);
        }
        // Clearing lastUrl makes the next call with the same URL reload instead of resuming.
        lastUrl = "";
    }

    /**
     * 缓冲,音频文件进行网络播放时调用该方法
     * MediaPlayer.OnBufferingUpdateListener
     *
     * @param mediaplayer : MediaPlayer
     * @param bufferingProgress : 缓冲进度 0~100
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaplayer,
                                  int bufferingProgress) {
        if (mListener != null) {
            mListener.onBufferingUpdate(mediaplayer, bufferingProgress);
        }
        if (skbProgress != null) {
            // bufferingProgress is 0 to 100, so it lines up with the max of 100 set by
            // handleProgress.
            skbProgress.setSecondaryProgress(bufferingProgress);
            // currentProgress only feeds the log; the guard on duration avoids dividing by zero
            // before the length is known.
            int currentProgress = mediaplayer.getDuration() > 0 ? skbProgress.getMax()
                    * mediaplayer.getCurrentPosition() / mediaplayer.getDuration() : 0;
            showLog("currentProgress = " + currentProgress + "% , bufferingProgress =" + bufferingProgress + "% ：音频文件缓存");
        }
        if (progressBar != null) {
            progressBar.setSecondaryProgress(bufferingProgress);
            int currentProgress = mediaplayer.getDuration() > 0 ? progressBar.getMax()
                    * mediaplayer.getCurrentPosition() / mediaplayer.getDuration() : 0;
            showLog("currentProgress = " + currentProgress + "% , bufferingProgress =" + bufferingProgress + "% ：音频文件缓存");
        }
        showLog("bufferingProgress = " + bufferingProgress + "%  ：音频文件缓存");
    }

    /**
     * 通过定时器和Handler来更新进度条
     */
    private TimerTask mTimerTask = newProgressTask();

    /**
     * run() executes on the Timer thread and touches no views itself; it only posts ids for
     * handleProgress to act on.
     */
    private TimerTask newProgressTask() {
        return new TimerTask() {

            @Override
            public void run() {
                if (mMediaPlayer == null) {
                    return;
                }
                if (mMediaPlayer.isPlaying()) {
                    handleProgress.sendEmptyMessage(0);
                }
                // Skipped while the user is pressing the bar, so a tick does not move the thumb
                // under their finger.
                if (mMediaPlayer.isPlaying() && skbProgress != null && skbProgress.isPressed() == false) {
                    handleProgress.sendEmptyMessage(1);
                }
                if (mMediaPlayer.isPlaying() && progressBar != null && progressBar.isPressed() == false) {
                    handleProgress.sendEmptyMessage(2);
                }
            }
        };
    }

    /**
     * Shared by the three catch blocks of the Init step; clearing lastUrl lets the same URL be
     * retried.
     */
    private void onLoadFailed() {
        mProgressHandler.sendEmptyMessage(LoadingProgress_Dismiss);
        if (mListener != null) {
            mListener.onErr();
        }
        lastUrl = "";
    }

    private Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mMediaPlayer == null) {
                return;
            }
            int position = mMediaPlayer.getCurrentPosition(); // 获取当前音乐播放的位置
            int duration = mMediaPlayer.getDuration(); // 获取音乐文件的总长度
            mDuration = duration;
            // Falls back to 100 when the duration is not yet known, but the duration check below
            // returns before that value is used.
            int barProgress = 100;
            if (duration > 0) {
                // 当前进度 = mediaPlayer的当前位置 乘 100 除以 音乐文件总长度
                barProgress = position * 100 / duration; //换算当前播放位置的进度
            }
            showLog("播放进度：bbb当前时长 = " + position + ", 总时长 = " + duration + ", 百分比 = " + barProgress + "%");
            if (duration <= 0) {
                return;
            }
            switch (msg.what) {
                case Handler_Id_:
                    if (mListener != null) {
                        // Position is truncated to whole seconds while duration is rounded, so
                        // 61,700 ms of position reports 61 and the same duration reports 62.
                        mListener.onPlaying(position / 1000, (duration + 500) / 1000, barProgress);
                    }
                    break;
                case Handler_Id_skbProgress:
                    if (skbProgress != null) {
                        // Max is forced to 100 each tick so barProgress, a percentage, can be set
                        // directly.
                        skbProgress.setMax(100);
                        skbProgress.setProgress(barProgress);
                    }
                    break;
                case Handler_Id_progressBar:
                    if (progressBar != null) {
                        progressBar.setMax(100);
                        progressBar.setProgress(barProgress);
                    }
                    break;
            }
        }
    };

    private final int LoadingProgress_Show = 10;
    private final int LoadingProgress_Dismiss = 11;
    private final int LoadingProgress_Init = 12;
    protected ProgressDialog mLoadingProgress = null;
    private boolean isShowLoadingProgress = true;
    /**
     * Show, Init and Dismiss run here in message order on this handler's thread, so the dialog is
     * queued before loading starts.
     */
    private Handler mProgressHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LoadingProgress_Show:
                    try {
                        if (isShowLoadingProgress) {
                            mLoadingProgress = ProgressDialog.show(BaseApplication.getInstance().getCurrentActivity(), "", "loading...");
                            // Cancelable lets the user close the dialog with back; loading keeps
                            // going and onPrepared's dismiss then finds it not showing.
                            mLoadingProgress.setCancelable(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case LoadingProgress_Dismiss:
                    try {
                        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                            mLoadingProgress.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case LoadingProgress_Init:
                    try {
                        if (mListener != null) {
                            mListener.onInit();
                        }
                        showLog("playUrl：播放初始化1111");
                        if (mMediaPlayer == null) {
                            // Rebuilds the player, timer and task when stop() has released them.
                            initData();
                        }
                        // reset() returns the player to the idle state so setDataSource can be
                        // called on a player that has played before.
                        mMediaPlayer.reset(); //重置音频流
                        mMediaPlayer.setDataSource(lastUrl); //设置音频文件URL地址
                        // Asynchronous; onPrepared or onError is called once loading ends.
                        mMediaPlayer.prepareAsync(); //准备播放，计入缓冲进度（网络音频资源）
                        showLog("playUrl：播放初始化2222");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        onLoadFailed();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        onLoadFailed();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onLoadFailed();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        mProgressHandler.sendEmptyMessage(LoadingProgress_Dismiss);
        if (mListener != null) {
            mListener.onErr();
        }
        return false;
    }
}
