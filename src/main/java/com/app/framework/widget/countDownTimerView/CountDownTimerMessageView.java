/*
 * A message-verification countdown button: startCountDown runs a CountDownTimer whose ticks show
 * the remaining seconds followed by tickSuffix and disable the Button, and whose finish re-enables
 * it with a resend label. Ticks notify the optional CountDownTimerView_Listener before updating
 * the view. On finish the view is reset first and the listener is told afterwards. Clicks on the
 * code button only call the listener's startDown, so the owner chooses when counting starts, and
 * onDestroy cancels the timer.
 */
package com.app.framework.widget.countDownTimerView;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.framework.R;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.widget.popwindows.phoneLogin.PhoneLogin_ListenerTag;

/**
 * 获取验证码倒计时
 */
public class CountDownTimerMessageView extends AbsView<PhoneLogin_ListenerTag, String> {

    private LinearLayout mLayout_bg;
    private Button mBtn_Code;
    private CountDownTimer mTimer;
    private final String tickSuffix = "s后重发";

    private CountDownTimerView_Listener countDownTimerView_listener;

    public CountDownTimerView_Listener getCountDownTimerView_listener() {
        return countDownTimerView_listener;
    }

    public CountDownTimerMessageView setCountDownTimerView_listener(CountDownTimerView_Listener countDownTimerView_listener) {
        this.countDownTimerView_listener = countDownTimerView_listener;
        return this;
    }

    public CountDownTimerMessageView(Activity activity) {
        this(activity, 60);
    }

    public CountDownTimerMessageView(Activity activity, long millsTime) {
        this(activity, millsTime, 1);
    }

    public CountDownTimerMessageView(final Activity activity, long millsTime, long countDownInterval) {
        super(activity);

        // The values are given in seconds and passed on in milliseconds: with the defaults of 60
        // and 1, the timer runs for 60000 ms and ticks every 1000 ms.
        mTimer = new CountDownTimer(millsTime * 1000, countDownInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 rounds to the nearest second: 1490 ms left shows 1, and 1510 ms shows
                // (1510+500)/1000 = 2.
                long time = (millisUntilFinished + 500) / 1000;
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().tickTime(time);
                }
                tickTime(time);
            }

            @Override
            public void onFinish() {
                // Because the view is reset before the listener is notified, a listener can set
                // its own label through endTime(String) without it being overwritten.
                endTime();
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().endTime();
                }
            }
        };
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_count_down_timer_send_message;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewByIdOnClick(R.id.layout_count_down_timer_layout_bg);
        mLayout_bg.setBackgroundColor(Color.TRANSPARENT);
        mBtn_Code = (Button) findViewByIdOnClick(R.id.layout_count_down_timer_btn_code);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(String str, int positionInfo) {
        if (str != null && !TextUtils.isEmpty(str)) {
            mBtn_Code.setText(str);
        }
    }

    @Override
    public void onFormatView() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_count_down_timer_layout_bg) {
            hiddenKeyboard();
            onTagClick(PhoneLogin_ListenerTag.bg);
        } else if (id == R.id.layout_count_down_timer_btn_code) {
            hiddenKeyboard();
            if (getCountDownTimerView_listener() != null) {
                // Nothing starts here; the listener must call startCountDown. With no listener
                // set, a click only hides the keyboard.
                getCountDownTimerView_listener().startDown();
            }
        }
    }

    public void tickTime(long time) {
        mBtn_Code.setText(time + tickSuffix);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_ccc_r5);
        // The Button stays disabled during the count, which blocks repeated clicks until endTime
        // re-enables it.
        mBtn_Code.setEnabled(false);
    }

    public void endTime() {
        endTime("再次发送验证码");
    }

    /**
     * This does not cancel mTimer. Called mid-count, it changes the label, but the next tick
     * disables the button and rewrites the text again.
     */
    public void endTime(String str) {
        mBtn_Code.setText(str);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_yellow_r5);
        mBtn_Code.setEnabled(true);
    }

    public CountDownTimerMessageView startCountDown() {
        if (mTimer != null) {
            // The listener's startTime is called only after the timer has been started.
            mTimer.start();
            if (getCountDownTimerView_listener() != null) {
                getCountDownTimerView_listener().startTime();
            }
        }
        return this;
    }

    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would touch mBtn_Code.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public Button getBtn_Code() {
        return mBtn_Code;
    }

    /**
     * Replacing the button sends all later tick and end updates to the given Button instead.
     */
    public void setBtn_Code(Button btn_Code) {
        mBtn_Code = btn_Code;
    }

}
