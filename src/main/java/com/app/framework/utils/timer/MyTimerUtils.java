/*
 * Runs a java.util.Timer whose tasks each post one message to a Handler, which then calls the
 * listener's onRun with a running tick count on the thread whose Looper the Handler was created
 * on, not on the timer thread. Every schedule overload wraps a new BannerTask, and only
 * schedule(long, long) keeps it in bannerTask. cancel stops the timer, then clears pending
 * messages and drops the handler and the stored task.
 */
package com.app.framework.utils.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer 工具类
 */
public class MyTimerUtils extends Timer {

	private MyTimerUtils_Listener listener = null;
	/**
	 * Message code that marks a timer tick; cancel removes pending messages with this code.
	 */
	private final int BannerHandler_Msg = 10011;
	private BannerTask bannerTask = new BannerTask();

	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == BannerHandler_Msg) {
				if (listener != null) {
					// The listener gets the count before it grows, so the first tick reports 0;
					// ticks that arrive with no listener do not advance it.
					listener.onRun(index);
					index++;
				}
			}
		}
	};

	private int index = 0;

	public MyTimerUtils(MyTimerUtils_Listener run) {
		super();
		listener = run;
	}

	public MyTimerUtils(boolean isDaemon, MyTimerUtils_Listener run) {
		super(isDaemon);
		listener = run;
	}

	@Override
	public void cancel() {
		super.cancel();
		if (myHandler != null) {
			myHandler.removeMessages(BannerHandler_Msg);
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
		if (bannerTask != null) {
			bannerTask.cancel();
			bannerTask = null;
		}
	}

	// Function: Timer-------

	public void schedule(Date time) {
		schedule(new BannerTask(), time);
	}

	public void schedule(long delay) {
		schedule(new BannerTask(), delay);
	}

	public void schedule(long delay, long period) {
		// A TimerTask can be scheduled only once, so each call uses a fresh bannerTask.
		bannerTask = new BannerTask();
		schedule(bannerTask, delay, period);
	}

	public void schedule(Date time, long period) {
		schedule(new BannerTask(), time, period);
	}

	public void scheduleAtFixedRate(long delay, long period) {
		scheduleAtFixedRate(new BannerTask(), delay, period);
	}

	public void scheduleAtFixedRate(Date time, long period) {
		scheduleAtFixedRate(new BannerTask(), time, period);
	}

	private class BannerTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread and only posts the message; the listener call happens later
			// in handleMessage.
			myHandler.sendEmptyMessage(BannerHandler_Msg);
		}
	}
}
