/*
 * Shows a remaining time that shrinks on each tick of a Handler loop. startWithMillis converts
 * seconds to milliseconds and sends the first message; MyHandler passes each message to
 * updateTime, which either schedules the next tick or reports onEnd. Ticks are uptimeMillis apart,
 * but each removes the fixed changeMillis, so an uptimeMillis of 500 runs the display down twice
 * as fast as real time.
 */
package com.jalnolix.jalnolix.widgit.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalnolix.jalnolix.utils.ViewUtils;

import java.lang.ref.WeakReference;

public class CountDownTextView extends AppCompatTextView {

    public void setUptimeMillis(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
    }

    public CountDownTextView(@NonNull Context context) {
        this(context, null);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long uptimeMillis = 1000; //更新时间

    private long changeMillis = 1000; //每次变化的时间

    private long mAmountMillis = 0; //总剩下的时间

    private String mStrFormat = "剩余：%s";

    /**
     * The handler is bound to the looper of the thread that constructs the view, so ticks run on
     * that thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    public void stopCountDown(){
        // Dropping queued messages halts the loop without calling onEnd.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始倒计时
     * 不要频繁调用此方法
     *
     * @param time 秒数，==0表示重置
     */
    public void startWithMillis(long time) {
        // Pending ticks are cleared first, so only one tick chain decrements the shared amount.
        mHandler.removeCallbacksAndMessages(null);
        mAmountMillis = time * 1000;
        Message msg = Message.obtain();
        mHandler.sendMessage(msg);
    }

    private void updateTime() {
        // Zero or negative amounts end the loop here, so startWithMillis(0) calls onEnd at once
        // without updating the text.
        if (mAmountMillis <= 0) {
            mAmountMillis = 0;
            if (onChangeListener != null) {
                onChangeListener.onEnd();
            }
            return;
        }
        Message msg = Message.obtain();
        // The next tick is queued before the decrement, so one more tick runs after the text
        // reaches zero. For example, startWithMillis(2) displays the formatted 1000 and then 0,
        // and calls onEnd a tick later.
        mHandler.sendMessageDelayed(msg, uptimeMillis);
        mAmountMillis -= changeMillis;
        setText(String.format(mStrFormat, ViewUtils.timeDayParse(mAmountMillis)));
    }


    private static class MyHandler extends Handler {
        /**
         * The weak reference keeps a queued message from holding the view; once the view is
         * collected, its remaining ticks do nothing.
         */
        private WeakReference<CountDownTextView> mView;

        public MyHandler(CountDownTextView view) {
            this.mView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountDownTextView view = mView.get();
            if (view != null) {
                view.updateTime();
            }
        }
    }


    public interface OnChangeListener {
        void onEnd();
    }

    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
