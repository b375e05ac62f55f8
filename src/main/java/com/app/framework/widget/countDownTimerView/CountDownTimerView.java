/*
 * The plain get-code countdown button: startCountDown runs a CountDownTimer that shows the
 * remaining seconds with tickSuffix on a disabled grey Button. When it finishes, the button is
 * re-enabled with the get-code label on a yellow background. Each tick and the finish go to the
 * optional CountDownTimerView_Listener first and to the view second. Clicking the button only
 * calls the listener's startDown, which leaves starting the countdown to the owner, and onDestroy
 * cancels any pending ticks.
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
 * 获取验证码
 */
public class CountDownTimerView extends AbsView<PhoneLogin_ListenerTag, String> {

    private LinearLayout mLayout_bg;
    private Button mBtn_Code;
    private CountDownTimer mTimer;
    private final String tickSuffix = "s后重发";

    private CountDownTimerView_Listener countDownTimerView_listener;

    public CountDownTimerView_Listener getCountDownTimerView_listener() {
        return countDownTimerView_listener;
    }

    public CountDownTimerView setCountDownTimerView_listener(CountDownTimerView_Listener countDownTimerView_listener) {
        this.countDownTimerView_listener = countDownTimerView_listener;
        return this;
    }

    public CountDownTimerView(Activity activity) {
        // The 60 here is in seconds: the timer runs for 60 × 1000 = 60000 ms.
        this(activity, 60);
    }

    public CountDownTimerView(Activity activity, long millsTime) {
        this(activity, millsTime, 1);
    }

    public CountDownTimerView(final Activity activity, long millsTime, long countDownInterval) {
        super(activity);

        // The interval is scaled as well, so a countDownInterval of 2 gives a tick about every
        // 2000 ms.
        mTimer = new CountDownTimer(millsTime * 1000, countDownInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding to the nearest second: 29600 ms left shows (29600+500)/1000 = 30, not
                // 29.
                long time = (millisUntilFinished + 500) / 1000;
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().tickTime(time);
                }
                tickTime(time);
            }

            @Override
            public void onFinish() {
                // The listener goes first, so a label it sets through endTime(String) is
                // overwritten by the default one below.
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().endTime();
                }
                endTime();
            }
        };
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_count_down_timer;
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
        // A null or empty text leaves the current label unchanged.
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
            // Clicks on the background are forwarded as the bg tag through onTagClick.
            onTagClick(PhoneLogin_ListenerTag.bg);
        } else if (id == R.id.layout_count_down_timer_btn_code) {
            hiddenKeyboard();
            // The countdown is not started here; the listener's startDown has to call
            // startCountDown.
            if (getCountDownTimerView_listener() != null) {
                getCountDownTimerView_listener().startDown();
            }
        }
    }

    public void tickTime(long time) {
        mBtn_Code.setText(time + tickSuffix);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_grey);
        // Disabling the button during the count stops further clicks until endTime re-enables it.
        mBtn_Code.setEnabled(false);
    }

    public void endTime() {
        endTime("获取验证码");
    }

    /**
     * This does not cancel mTimer. Called mid-count, it only changes the label until the next tick
     * disables the button again.
     */
    public void endTime(String str) {
        mBtn_Code.setText(str);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_yellow);
        mBtn_Code.setEnabled(true);
    }

    public CountDownTimerView startCountDown() {
        if (mTimer != null) {
            // The listener's startTime runs only after the timer has started.
            mTimer.start();
            if (getCountDownTimerView_listener() != null) {
                getCountDownTimerView_listener().startTime();
            }
        }
        return this;
    }

    public void onDestroy() {
        // Cancelling stops any pending ticks and the finish, so the Button is no longer updated.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
