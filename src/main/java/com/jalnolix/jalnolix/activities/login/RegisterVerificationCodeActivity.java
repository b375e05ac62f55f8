/*
 * Second step of registration or password recovery, where the user confirms an SMS code for a
 * phone number passed in by the caller. The intent supplies the phone number and a type. Setup
 * then builds the screen for that type, starts a resend countdown and wires the listeners. The
 * next button is turned on by the text watcher only at six characters; it is turned off while
 * verification runs and back on in either callback. A successful check opens the next screen with
 * the phone number, type and code. The countdown doubles as the resend button and is cancelled in
 * onDestroy.
 */
package com.jalnolix.jalnolix.activities.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.widget.countDownTimerView.CountDownView;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterVerificationCodeActivity extends BaseActivity{
    private TextView mTv_back,mTv_next;
    private RelativeLayout mRl_register;
    private ImageView mIv_forget;
    private TextView mTv_one,mTv_two,mTv_hello,mTv_describe;
    private EditText mEt;
    private LinearLayout mLl_right;
    private CountDownView mCountDownView;
    //type = register:注册      其他:找回密码
    private String type,phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before onInitView, which calls type.equals and shows phoneNum, so both extras
        // have to be read first.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // When getIntentData succeeds, phoneNum comes from the "Data" extra and type from the
        // "Type" extra; otherwise both stay null.
        if(getIntentData()){
            phoneNum = mIntentData.getStringExtra("Data");
            type = mIntentData.getStringExtra("Type");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mTv_next=(TextView)findViewById(R.id.activity_login_tv);
        mTv_next.setText("下一步");
        mRl_register=(RelativeLayout)findViewById(R.id.activity_register_rl);
        mIv_forget=(ImageView)findViewById(R.id.activity_forget_password_iv);

        // Register mode shows the step indicator with both steps selected; any other type shows
        // the forgot-password image, restyles the next button and writes a greeting.
        if(type.equals("register")){
            addTitleBar(getResources().getString(R.string.register));
            mRl_register.setVisibility(View.VISIBLE);
            mIv_forget.setVisibility(View.GONE);
            mTv_one=(TextView)findViewById(R.id.activity_register_step_one_tv);
            mTv_two=(TextView)findViewById(R.id.activity_register_step_two_tv);
            mTv_one.setSelected(true);
            mTv_two.setSelected(true);
        }else {
            addTitleBar(getResources().getString(R.string.forgetPassword));
            mRl_register.setVisibility(View.GONE);
            mIv_forget.setVisibility(View.VISIBLE);
            mTv_hello=(TextView)findViewByIdNoClick(R.id.include_login_hello_tv);
            mTv_hello.setText("您好");
            mTv_next.setBackgroundResource(R.drawable.selector_login);
        }

        mTv_back=getTitleBar().getLeftTextView();
        TextViewUtils.setCompoundDrawables(mTv_back,R.mipmap.denglu_fanhui_icon,"返回", ViewLocation.left);

        // The greeting view is fetched again for both modes and its text is replaced by the phone
        // number, so every mode ends up showing phoneNum there.
        mTv_hello=(TextView)findViewById(R.id.include_login_hello_tv);
        mTv_describe=(TextView)findViewById(R.id.include_login_describe_tv);

        mTv_hello.setText(""+phoneNum);
        mTv_describe.setText("请输入您收到的验证码");

        mEt=(EditText)findViewById(R.id.activity_login_phone_et);
        TextViewUtils.setEditFilter(mEt);
        mEt.setHint("验证码");
        TextViewUtils.setCompoundDrawables(mEt,R.mipmap.denglu_yanzhengma_icon,"", ViewLocation.left);

        mLl_right=(LinearLayout)findViewById(R.id.activity_login_phone_right_ll);
        // The countdown replaces whatever the right-hand container held and starts as soon as the
        // screen is built.
        mCountDownView=new CountDownView(getActivity());
        mLl_right.removeAllViewsInLayout();
        mLl_right.addView(mCountDownView);
        mCountDownView.startCountDown();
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
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                switch (tag){
                    case left:
                        finish();
                        break;
                }
            }
        });

        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of six enables next: "12345" leaves it disabled, "123456"
                // enables it, and anything longer disables it again.
                if(mEt.getText().toString().length()==6) {
                    mTv_next.setEnabled(true);
                }else {
                    mTv_next.setEnabled(false);
                }
            }
        });
        mCountDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap sends a new code only while the countdown view reports itself clickable;
                // otherwise it does nothing.
                if(mCountDownView.isClickable()) {
                    sendCode();
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode(){
        // The same codes are used for verification: 1 for register and 3 for any other type, so
        // sending and checking stay paired.
        int sendType;
        if(type.equals("register")){
            sendType=1;
        }else{
            sendType=3;
        }
        ApiUtils.getUser().sendCode_register(phoneNum, sendType, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> jsonObject, Call call, Response response) {
                // The countdown restarts only after the server accepts the request; on error it is
                // not restarted.
                mCountDownView.startCountDown();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 校验验证码
     */
    private void checkVerificationCode(){
        // Passes the entered text and the type code to the two-argument sendCode, which performs
        // the server check.
        if(type.equals("register")){
            sendCode(mEt.getText().toString(),1);
        }else {
            sendCode(mEt.getText().toString(),3);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_login_tv:
                // Disabling next before the request blocks repeat submissions while one is in
                // flight; both callbacks re-enable it.
                mTv_next.setEnabled(false);
                checkVerificationCode();
                break;
        }
    }

    /**
     * Calls verifyCode for phoneNum with the given code and type code. Success opens the next
     * screen with the verified code. Failure leaves the user here with the button usable for a
     * retry.
     */
    private void sendCode(final String code, int codeType){
        ApiUtils.getUser().verifyCode(phoneNum, code, codeType, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> jsonObject, Call call, Response response) {
                mTv_next.setEnabled(true);
                IntentManage.getInstance().toRegisterSetLoginCodeActivity(phoneNum,type,code);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Re-enabled after the base error handling so a failed check does not leave next
                // stuck disabled.
                mTv_next.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown when the screen goes away; the null check covers teardown
        // before onInitView created the view.
        if(mCountDownView!=null){
            mCountDownView.cancelCutDown();
        }
    }
}
