/*
 * Collects a phone number and requests a verification code for either registration or password
 * recovery, then opens the verification-code screen. The "Type" intent extra decides the mode:
 * "register" shows the register title and step indicator, and any other value shows the
 * forget-password layout. A text watcher enables the send button only when exactly 11 characters
 * are entered. onClick disables the button while sendCode's request is in flight, and both
 * callbacks re-enable it. On success the typed number and the mode string are passed on to the
 * next screen.
 */
package com.jalnolix.jalnolix.activities.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册登录界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Screen mode read from the intent and compared against "register" in onInitView and onClick,
     * so it must be set before either of them runs.
     */
    private String type;

    private ImageView mIv_forget;
    private TextView mTv_next;
    private TextView mTv_one, mTv_back;
    private RelativeLayout mRl_register;
    private ImageView mIv_clear;
    private EditText mEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // onInitIntent has to run before onInitView, because onInitView reads type to choose the
        // layout.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            type = mIntentData.getStringExtra("Type");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mRl_register = (RelativeLayout) findViewById(R.id.activity_register_rl);
        mIv_forget = (ImageView) findViewById(R.id.activity_forget_password_iv);
        mTv_next = (TextView) findViewById(R.id.activity_login_tv);
        mTv_next.setText("发送验证码");
        if (type.equals("register")) {
            addTitleBar(getResources().getString(R.string.register));
            mTv_one = (TextView) findViewById(R.id.activity_register_step_one_tv);
            mTv_one.setSelected(true);
            mIv_forget.setVisibility(View.GONE);
            mRl_register.setVisibility(View.VISIBLE);
        } else {
            addTitleBar(getResources().getString(R.string.forgetPassword));
            mRl_register.setVisibility(View.GONE);
            mIv_forget.setVisibility(View.VISIBLE);
            ((TextView) findViewByIdNoClick(R.id.include_login_hello_tv)).setText("您好");
            ((TextView) findViewByIdNoClick(R.id.include_login_describe_tv)).setText("请先输入您的手机账号");
            mTv_next.setBackgroundResource(R.drawable.selector_login);
        }
        // The title bar's left text becomes a back label with an icon, and onInitClick finishes
        // the screen when it is tapped.
        mTv_back = getTitleBar().getLeftTextView();
        TextViewUtils.setCompoundDrawables(mTv_back, R.mipmap.denglu_fanhui_icon, "返回", ViewLocation.left);
        mEt = (EditText) findViewById(R.id.activity_login_phone_et);
        mIv_clear = (ImageView) findViewById(R.id.activity_login_phone_clear_iv);
        // The agreement row in activity_register is not used on this step, so it is hidden in both
        // modes.
        findViewByIdNoClick(R.id.activity_register_agreement_ll).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ViewUtils.showKeyBoard(mEt, 3);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener((view, tag) -> {
            if (tag == TitleBarView_Tag.left) finish();
        });
        mEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows for any non-empty input, but the button is enabled only at
                // exactly 11 characters: 10 or 12 digits leave it disabled, and 11 enable it.
                if (!TextUtils.isEmpty(mEt.getText().toString())) {
                    mIv_clear.setVisibility(View.VISIBLE);
                    if (mEt.getText().toString().length() == 11)
                        mTv_next.setEnabled(true);
                    else
                        mTv_next.setEnabled(false);
                } else {
                    mIv_clear.setVisibility(View.GONE);
                    mTv_next.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_login_phone_clear_iv:
                // Emptying the field fires afterTextChanged, which hides this icon and disables
                // the send button again.
                mEt.setText("");
                break;
            case R.id.activity_login_tv:
                if (TextUtils.isEmpty(mEt.getText().toString())) return;
                // The button stays disabled until a callback returns, so repeated taps cannot send
                // several codes at once.
                mTv_next.setEnabled(false);
                if (type.equals("register")) {
                    // Code type 1 is sent for registration and 3 for every other mode, and the
                    // number is passed to sendCode_register unchanged.
                    sendCode(mEt.getText().toString(), 1);
                } else {
                    sendCode(mEt.getText().toString(), 3);
                }
                break;
        }
    }

    /**
     * The int parameter shadows the type field, which is why the success callback reads
     * RegisterActivity.this.type to forward the mode string rather than the numeric code type.
     */
    private void sendCode(String phone, int type) {
        ApiUtils.getUser().sendCode_register(phone, type, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> t, Call call, Response response) {
                mTv_next.setEnabled(true);
                IntentManage.getInstance().toRegisterVerificationCodeActivity(mEt.getText().toString(), RegisterActivity.this.type);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next.setEnabled(true);
            }
        });
    }
}
