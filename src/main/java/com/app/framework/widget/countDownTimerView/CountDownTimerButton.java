/*
 * A Button that runs a CountDownTimer when clicked: it hides the keyboard and starts the timer,
 * each tick shows the remaining seconds on a grey background while the button is disabled, and the
 * finish restores the yellow background, the default label and clickability. An optional listener
 * is told of the start, each tick and the end, before the button updates itself.
 */
package com.app.framework.widget.countDownTimerView;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.app.framework.R;
import com.app.framework.keyboard.KeyboardUtil;
import com.app.framework.utils.ScreenUtil;

public class CountDownTimerButton extends Button implements View.OnClickListener {

    protected Activity activity;
    private CountDownTimerView_Listener countDownTimerView_listener;
    private CountDownTimer mTimer;
    private final String resendText = "s后重发";

    public CountDownTimerButton(Activity activity, long second, long countDownInterval) {
        super(activity);
        this.activity = activity;
        // Both the total and the tick interval are given in seconds and turned into milliseconds.
        mTimer = new CountDownTimer(second * 1000, countDownInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second: 59987 ms gives 60, 4400 ms gives 4.
                long $second = (millisUntilFinished + 500) / 1000;
                if (getCountDownTimerView_listener() != null)
                    getCountDownTimerView_listener().tickTime($second);
                tickTime($second);
            }

            @Override
            public void onFinish() {
                if (getCountDownTimerView_listener() != null)
                    getCountDownTimerView_listener().endTime();
                endTime();
            }
        };
        setOnClickListener(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public CountDownTimerView_Listener getCountDownTimerView_listener() {
        return countDownTimerView_listener;
    }

    public CountDownTimerButton setCountDownTimerView_listener(CountDownTimerView_Listener countDownTimerView_listener) {
        this.countDownTimerView_listener = countDownTimerView_listener;
        return this;
    }

    public CountDownTimerButton(Activity activity) {
        // Defaults to 60 seconds with one-second ticks.
        this(activity, 60);
    }

    public CountDownTimerButton(Activity activity, long second) {
        this(activity, second,1);
    }

    public void setData(String text) {
        if (text != null && !TextUtils.isEmpty(text))
            setText(text);
        formatView();
    }

    public void formatView() {
        setBackgroundResource(R.drawable.bg_jiaonang_d_yellow);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(getActivity(), 10));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks once the view is gone and resets its look; the listener's endTime is not
        // called here.
        if (mTimer != null) {
            mTimer.cancel();
            endTime();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        hiddenKeyboard();
        startCountDown();
    }

    public void tickTime(long $second) {
        setText($second + resendText);
        setBackgroundResource(R.drawable.bg_jiaonang_d_grey);
        // Disabling blocks clicks, so the timer cannot be restarted mid-countdown.
        setEnabled(false);
    }

    public void endTime() {
        endTime("获取验证码");
    }

    public void endTime(String btnText) {
        setText(btnText);
        setBackgroundResource(R.drawable.bg_jiaonang_d_yellow);
        setEnabled(true);
    }

    public CountDownTimerButton startCountDown() {
        if (mTimer != null) {
            // CountDownTimer.start runs the full duration from the beginning again.
            mTimer.start();
            if (getCountDownTimerView_listener() != null)
                getCountDownTimerView_listener().startTime();
        }
        return this;
    }

    public void hiddenKeyboard() {
        KeyboardUtil.getInstance().hiddenKeyboard(activity);
    }

    public void showKeyboard() {
        KeyboardUtil.getInstance().showKeyboard(activity);
    }
}
