/*
 * Counts a millisecond value down on screen once a second, using a main-looper Handler that
 * reposts message 0 to itself. setTimes loads the value and starts the chain. Each tick shows the
 * value and takes 1000 off; at zero the text becomes "00:00" and the listener fires. stop only
 * clears a flag, so the chain ends at the next tick without notifying the listener.
 */
package com.jalnolix.jalnolix.widgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalnolix.jalnolix.utils.ViewUtils;

public class TimeTextView extends AppCompatTextView {


    private OnCountFinishListener onCountFinishListener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long Time;
    private boolean run = true;
    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (run) {
                    // For example, setTimes(3000) shows 3000, 2000 and 1000 one second apart, then
                    // "00:00" and countFinished on the fourth tick.
                    if (Time > 0) {
                        TimeTextView.this.setText(ViewUtils.timeParse(Time));
                        Time = Time - 1000;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        TimeTextView.this.setText("00:00");
                        if (onCountFinishListener != null) onCountFinishListener.countFinished();
                    }
                } else {
                    TimeTextView.this.setText("00:00");
                }

            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped on detach, so a reattached view stays frozen until setTimes is
        // called again.
        handler.removeMessages(0);
    }

    @SuppressLint("NewApi")
    public void setTimes(long times) {
        this.Time = times;
        this.run = true;
        if (Time > 0) {
            setVisibility(VISIBLE);
            // Removing the queued tick before sending a new one keeps a single chain running;
            // otherwise repeated calls would take Time down twice per second.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }

    public void stop() {
        this.run = false;
    }

    public void setOnCountFinishListener(OnCountFinishListener onCountFinishListener)  {
        this.onCountFinishListener = onCountFinishListener;
    }

    public interface OnCountFinishListener {
        void countFinished();
    }
}
