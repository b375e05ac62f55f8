/*
 * Signs a user in with a phone number and an SMS verification code. onCreate runs intent, view,
 * data and click setup in that order, so the title bar and views exist before listeners are
 * attached. The send-code control is enabled only while the phone field holds a valid number;
 * pressing it requests a code and starts a countdown. The main button exchanges phone and code for
 * a token via loginRegister, then login() completes the session, posts an "offSiteLogin" event and
 * closes the screen. Any later "offSiteLogin" event, such as one posted by the password screen,
 * also closes this activity.
 */
package com.jalnolix.jalnolix.activities.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.countDownTimerView.CountDownTimerLoginView;
import com.app.framework.widget.countDownTimerView.CountDownTimerView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity{
    private TextView mTv_back;
    private TextView mTv_next;
    private EditText mEt_phone;
    private EditText mEt_password;
    private TextView mTv_register_agreement;
    private CountDownTimerLoginView mCountDownView;
    private LinearLayout mLl_send_code;
    /**
     * Title of the registration agreement returned by queryArticle; it stays empty until that
     * request succeeds and is handed to the password login screen when the user switches to it.
     */
    private String registerAgreement;
    private CheckBox mCb;
    /**
     * Read from the launching intent's "offSiteLogin" extra, false when the extra is absent.
     */
    private boolean offSiteLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()){
            offSiteLogin = mIntentData.getBooleanExtra("offSiteLogin", false);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.login));
        mTv_back = getTitleBar().getLeftTextView();
        TextViewUtils.setCompoundDrawables(mTv_back, R.mipmap.denglu_daohang_guanbi_icon, "", ViewLocation.left);
        // The right-hand title text becomes the switch to password login; its click is handled in
        // onInitClick.
        getTitleBar().getRightTextView().setTextColor(0xff333333);
        getTitleBar().getRightTextView().setTextSize(16);
        getTitleBar().getRightTextView().setText("密码登录");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        mTv_next = (TextView)findViewById(R.id.activity_login_tv);
        mTv_next.setEnabled(true);
        mEt_phone = (EditText)findViewById(R.id.activity_login_phone_met);
        mEt_password = (EditText)findViewById(R.id.activity_login_code_met);
        findViewById(R.id.activity_register_agreement_notice_tv).setVisibility(View.VISIBLE);
        // The countdown view starts disabled and becomes the only child of the send-code
        // container, which onClick handles by the container's id; the phone watcher enables both
        // once a valid number is typed.
        mCountDownView = new CountDownTimerLoginView(getActivity());
        mCountDownView.setEnable(false);
        mLl_send_code = (LinearLayout)findViewById(R.id.activity_login_quick_code_ll);
        mLl_send_code.setEnabled(false);
        mLl_send_code.removeAllViewsInLayout();
        mLl_send_code.addView(mCountDownView.getConvertView());
        mTv_register_agreement = (TextView)findViewById(R.id.activity_register_agreement_tv);
        findViewById(R.id.activity_register_private_tv);
        mCb = (CheckBox)findViewById(R.id.activity_register_agreement_cb);
        // The agreement box starts checked, so the agreement check in onClick passes unless the
        // user unticks it.
        mCb.setChecked(true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Cleared before the request, so switching to password login before the reply arrives
        // passes an empty title.
        registerAgreement = "";
        queryArticle("app_register_protocol");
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
                if (tag == TitleBarView_Tag.right){
                    // Passes the agreement title loaded so far; this activity stays open
                    // underneath and is closed by the "offSiteLogin" event if password login
                    // succeeds.
                    IntentManage.getInstance().toLoginQuicklyActivity(registerAgreement);
                }
                if (tag == TitleBarView_Tag.left){
                    finish();
                }
            }
        });
        mEt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }
            /**
             *当输入字符，输入框内数据有变化时
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            /**
             *当输入字符，输入框内数据变化后
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Both controls are disabled first and re-enabled only when the whole text is a
                // valid phone number, so an edit that breaks the number, such as deleting one
                // digit, turns sending off again.
                mCountDownView.setEnable(false);
                mLl_send_code.setEnabled(false);
                if (TextUtils.isEmpty(mEt_phone.getText().toString())
                        || !InputDecision.isPhoneNumber(mEt_phone.getText().toString())){

                    return;
                }
                mCountDownView.setEnable(true);
                mLl_send_code.setEnabled(true);

            }
        });
        mCountDownView.setCountDownTimerView_listener(new CountDownTimerView_Listener() {
            @Override
            public void startDown() {
            }
            @Override
            public void startTime() {
            }
            @Override
            public void tickTime(long ss_l) {
            }
            @Override
            public void endTime() {
                // Re-enables sending when the countdown finishes; the container was disabled when
                // the code was requested.
                mLl_send_code.setEnabled(true);
            }
        });
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows the code field in plain text and unchecking masks it; the
                // cursor is then moved to the end so typing continues after the last character.
                if (isChecked) {
                    //显示密码
                    mEt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(mEt_password.getText().toString())){
                    mEt_password.setSelection(mEt_password.getText().length());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Re-validates the number even though the watcher already gates this control, then
        // disables the container until the request fails or the countdown ends.
        if (i == R.id.activity_login_quick_code_ll) {
            if (!InputDecision.isPhoneNumber(mEt_phone.getText().toString())) {
                ToastUtils.showNoticeToast("手机号码格式有误");
                return;
            }
            mLl_send_code.setEnabled(false);
            sendCode(mEt_phone.getText().toString());

        } else if (i == R.id.activity_login_tv) {
            // Checks run in the order phone format, non-empty code, agreement ticked; the first
            // failure shows its toast and stops. The button is then disabled to block repeat
            // submissions and is re-enabled on every failure path of the token and login requests,
            // while success closes the screen instead.
            if (!InputDecision.isPhoneNumber(mEt_phone.getText().toString())) {
                ToastUtils.showNoticeToast("手机号码格式有误");
                return;
            }
            if (TextUtils.isEmpty(mEt_password.getText().toString())) {
                ToastUtils.showNoticeToast("请输入验证码");
                return;
            }
            if (!mCb.isChecked()) {
                ToastUtils.showNoticeToast("请先勾选协议");
                return;
            }
            mTv_next.setEnabled(false);
            verifyCode(mEt_password.getText().toString(), mEt_phone.getText().toString());

        } else if (i == R.id.activity_register_agreement_tv) {
            IntentManage.getInstance().toWebDetailActivity("app_register_protocol", "");

        } else if (i == R.id.activity_register_private_tv) {
            IntentManage.getInstance().toWebDetailActivity("app_private", "");

        }
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // Finishes on the "offSiteLogin" event, which either login screen posts after a successful
        // login, so this screen also closes when password login succeeds on top of it.
        if (eventModel==null){
            return;
        }
        if (!TextUtils.isEmpty(eventModel.eventType)
                && eventModel.eventType.equals("offSiteLogin")){
            finish();
        }
    }

    private void login(String token){

        // The listener's string is an error message: non-empty means failure, so the button is
        // re-enabled and the text shown; empty means success, which shows the beginner gift,
        // broadcasts "offSiteLogin" and closes the screen.
        ApiUtils.getUser().user_login(token, new AbsTagListener<String>() {
            @Override
            public void onClick(String s) {
                //拦截处理
                if (!TextUtils.isEmpty(s)){
                    mTv_next.setEnabled(true);
                    ToastUtils.showNoticeToast(s);
                    return;
                }
                //登录成功，显示视图
                ViewUtils.showBeginnerGift();
                onPostEvent(new EventModel<>("offSiteLogin", "offSiteLogin"));
                LoginActivity.this.finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Brings up the keyboard on the phone field each time the screen resumes.
        ViewUtils.showKeyBoard(mEt_phone,3);
    }
    /**
     * Performs no check of its own; it forwards to getLoginToken with the arguments reordered to
     * mobile first, then code.
     */
    private void verifyCode(String code, String mobile) {
       getLoginToken(mobile,code);
    }

    private void sendCode(String mobile) {
        // On success a toast confirms and the countdown starts; on error only the container is
        // re-enabled so the user can retry, and the countdown does not run.
        ApiUtils.getUser().sendCode_register(mobile, 6, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> data, Call call, Response response) {
                ToastUtils.showCenter("验证码已发送");
                //发送验证码成功
                mCountDownView.startCountDown();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mLl_send_code.setEnabled(true);
            }
        });
    }
    private void queryArticle(String code) {
        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> listRequestBean, Call call, Response response) {
                // Only the first article is used; a null response, empty list or null first item
                // leaves the default agreement text and an empty registerAgreement. For example, a
                // title "X" is shown as "《X》" and stored as "X".
                if (listRequestBean == null || ArrayUtils.listIsNull(listRequestBean.getData())
                        || listRequestBean.getData().get(0) == null) {
                    return;
                }
                mTv_register_agreement.setText("《" + listRequestBean.getData().get(0).getTitle() + "》");
                registerAgreement = listRequestBean.getData().get(0).getTitle();
            }
        });

    }
    private void getLoginToken(String mobile, String code){
        // The channel id is sent along with mobile and code, and the reply's data payload is
        // passed to login() as the token.
        String s=ViewUtils.getChannelId(getContext());
        ApiUtils.getUser().loginRegister(mobile, s, code, new JsonCallback<RequestBean<String>>(){
            @Override
            public void onSuccess(RequestBean<String> data, Call call, Response response) {
                if (data != null) {
                    // String concatenation turns a null payload into the text "null" rather than
                    // null; a null response re-enables the button without calling login.
                    login(""+data.getData());
                } else {
                    mTv_next.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next.setEnabled(true);
            }
        });
    }
}
