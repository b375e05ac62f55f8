/*
 * Shows a dialog for entering an SMS verification code sent to the last logged-in user's mobile
 * number. Tapping send disables the send label and asks the server for a code. On success a
 * main-looper handler ticks once a second through updateSecond, which shows the seconds left on
 * the label until the countdown ends. The complete button hands the typed code to onItemCallBack.
 * Dismissing the popup drops any pending ticks and resets the label, so a reopened popup starts
 * idle.
 */
package com.jalnolix.jalnolix.windows.authcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import razerdp.basepopup.BasePopupWindow;

@LayoutId(R.layout.pop_message_auth_code)
public class MessageAuthCodePopup extends BasePopup {

    @BindView(R.id.popCancel)
    View popCancel;

    @BindView(R.id.message_auto_code_mobile)
    TextView mMobileTv;

    @BindView(R.id.get_message_auth_code)
    TextView mSendTv;

    @BindView(R.id.message_auth_code)
    EditText mCodeEt;

    private String mobile;

    /**
     * Static handler that holds the popup only through a weak reference, so delayed tick messages
     * do not keep a closed popup reachable.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Seconds left in the resend countdown; set back to 60 when the countdown ends and on dismiss.
     */
    private int second = 60;

    public MessageAuthCodePopup(Context context) {
        super(context);
        setWidthRatio(0.85f);
        // The popup can only be closed through its own controls, not by tapping outside.
        setOutSideDismiss(false);
    }

    @Override
    public void initView() {
        // The mobile number is read once here; getCode always sends this value, not anything typed
        // by the user.
        mobile = DBUserModelUtil.getInstance().getLastLoginUserModel().getMobile();

        mMobileTv.setText(StringUtils.formatMobile(mobile));

        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Removes every queued tick; otherwise each tick would schedule the next one and
                // the countdown would keep running after the popup closes.
                mHandler.removeCallbacksAndMessages(null);

                second = 60;

                mSendTv.setText("获取验证码");

                mSendTv.setEnabled(true);
            }
        });
    }

    @OnClick({
            R.id.popCancel,
            R.id.get_message_auth_code,
            R.id.message_auth_complete,
            R.id.message_auth_code_clear
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popCancel:
                dismiss();
                break;
            case R.id.get_message_auth_code:
                getCode();
                break;
            case R.id.message_auth_complete:

                // The popup stays open after complete; closing it, if wanted, is up to the
                // callback.
                if (onItemCallBack != null) {
                    onItemCallBack.onCallBack(getText(mCodeEt));
                }

                break;
            case R.id.message_auth_code_clear:
                mCodeEt.setText("");
                break;
        }
    }

    private void getCode() {
        // Disabled before the request so repeated taps cannot send several requests; it is enabled
        // again on error or when the countdown ends.
        mSendTv.setEnabled(false);

        ApiUtils.getUser().sendCode_register(mobile, 7, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                // Starts the countdown: this first message reaches updateSecond right away and
                // turns 60 into 59, so the label shows "59s".
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                mSendTv.setEnabled(true);
            }
        });
    }

    /**
     * Each tick decrements the counter and either schedules the next tick one second later or ends
     * the countdown. Trace: 60 becomes 59, the label shows "59s" and a tick is queued; after 59
     * ticks the counter reaches 0, is reset to 60, and the label and button return to the idle
     * state.
     */
    private void updateSecond() {
        second--;

        if (second <= 0) {
            second = 60;

            mHandler.removeCallbacksAndMessages(null);

            mSendTv.setText("获取验证码");

            mSendTv.setEnabled(true);
        } else {
            mHandler.sendEmptyMessageDelayed(0, 1000);

            mSendTv.setText(second + "s");

            mSendTv.setEnabled(false);
        }
    }

    private static class MyHandler extends Handler {

        private WeakReference<MessageAuthCodePopup> popupWeakReference;

        public MyHandler(MessageAuthCodePopup popup) {
            super(Looper.getMainLooper());

            popupWeakReference = new WeakReference<>(popup);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Ticks that arrive after the popup has been garbage-collected are ignored.
            if (popupWeakReference != null && popupWeakReference.get() != null) {
                popupWeakReference.get().updateSecond();
            }
        }
    }
}
