/*
 * A login-screen countdown label: startCountDown runs an Android CountDownTimer whose ticks write
 * the remaining seconds plus tickSuffix onto a TextView with the grey background, and whose finish
 * restores a resend label with the yellow background. Each tick and the finish go first to the
 * optional CountDownTimerView_Listener and then to this view. When onClick receives a click on the
 * code text, it only asks that listener through startDown, so the owner decides when to call
 * startCountDown. onDestroy cancels the timer so that no later tick updates the view.
 */
package com.app.framework.widget.countDownTimerView;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.R;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.widget.popwindows.phoneLogin.PhoneLogin_ListenerTag;

public class CountDownTimerLoginView extends AbsView<PhoneLogin_ListenerTag, String> {

    private LinearLayout mLayout_bg;
    private TextView mBtn_Code;
    private CountDownTimer mTimer;
    private final String tickSuffix = "s";

    private CountDownTimerView_Listener countDownTimerView_listener;

    public CountDownTimerView_Listener getCountDownTimerView_listener() {
        return countDownTimerView_listener;
    }

    public CountDownTimerLoginView setCountDownTimerView_listener(CountDownTimerView_Listener countDownTimerView_listener) {
        this.countDownTimerView_listener = countDownTimerView_listener;
        return this;
    }

    public CountDownTimerLoginView(Activity activity) {
        // The default is 60. The three-argument constructor multiplies it by 1000, giving a 60000
        // ms countdown with a tick every 1000 ms.
        this(activity, 60);
    }

    public CountDownTimerLoginView(Activity activity, long millsTime) {
        this(activity, millsTime, 1);
    }

    public CountDownTimerLoginView(Activity activity, long millsTime, long countDownInterval) {
        super(activity);

        // Both arguments are multiplied by 1000 before they reach CountDownTimer, so millsTime and
        // countDownInterval are counted in seconds.
        mTimer = new CountDownTimer(millsTime * 1000, countDownInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 500 before dividing so the value is rounded, not truncated: 59987 ms left
                // gives (59987+500)/1000 = 60 and 59400 gives 59, so the first tick shows the full
                // count.
                long time = (millisUntilFinished + 500) / 1000;
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().tickTime(time);
                }
                tickTime(time);
            }

            @Override
            public void onFinish() {
                // The listener runs before endTime(), so a label it sets here through
                // endTime(String) is then replaced by the default resend text.
                if (getCountDownTimerView_listener() != null) {
                    getCountDownTimerView_listener().endTime();
                }
                endTime();
            }
        };
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_count_down_timer_login;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewByIdNoClick(R.id.layout_count_down_timer_layout_bg);
        mLayout_bg.setBackgroundColor(Color.TRANSPARENT);
        mBtn_Code = (TextView) findViewByIdNoClick(R.id.layout_count_down_timer_btn_code);
        mBtn_Code.setEnabled(true);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(String str, int positionInfo) {
        // A null or empty string keeps the current label, and positionInfo is ignored.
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
            // The timer is not started here; the listener's startDown has to call startCountDown.
            // Without a listener, a click only hides the keyboard.
            if (getCountDownTimerView_listener() != null) {
                getCountDownTimerView_listener().startDown();
            }
        }
    }

    public void tickTime(long time) {
        // Only the text and background change. The enabled flag is left as onInitView set it,
        // unlike the other two countdown views.
        mBtn_Code.setText(time + tickSuffix);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_ccc_r44);
    }

    public void endTime() {
        endTime("重新发送");
    }

    public void endTime(String str) {
        // Cancelling here lets a caller stop a running countdown early and show its own label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mBtn_Code.setText(str);
        mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_yellow_r44);
    }

    public CountDownTimerLoginView startCountDown() {
        if (mTimer != null) {
            // The listener's startTime fires only after start() has been called on the timer.
            mTimer.start();
            if (getCountDownTimerView_listener() != null) {
                getCountDownTimerView_listener().startTime();
            }
        }
        return this;
    }

    /**
     * 设置可用
     */
    public void setEnable(boolean flag) {
        // Only the background changes, yellow for true and grey for false; the TextView's enabled
        // flag is not touched.
        if (flag) {
            mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_yellow_r44);
        } else {
            mBtn_Code.setBackgroundResource(R.drawable.bg_jiaonang_d_ccc_r44);
        }
    }

    public void onDestroy() {
        // Stops the pending ticks and the finish, so mBtn_Code is no longer updated after the host
        // goes away.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
