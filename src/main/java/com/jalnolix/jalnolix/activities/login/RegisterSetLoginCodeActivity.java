/*
 * Final step of registration or password recovery: takes a new login password, submits it, then
 * logs the user in with it. The "Type" extra picks the mode, "Data" carries the phone number and
 * "Id" carries the code value sent with a password reset. On submit, onClick validates the input
 * and calls register or forgetPasswordUpdate. Either success leads to getLoginToken and then
 * login, which on success closes every screen of the flow through finishActivity. The submit
 * button is disabled during this chain and re-enabled on any failure, and the clear icon doubles
 * as a password visibility toggle tracked by passwordVisible.
 */
package com.jalnolix.jalnolix.activities.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.bean.params.LoginParams;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.AppActivityManager;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.tencent.stat.StatService;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册登录界面
 */
public class RegisterSetLoginCodeActivity extends BaseActivity {

    /**
     * Mode string from the "Type" extra, checked against "register" in onInitView, onInitData and
     * onClick.
     */
    private String type;

    private TextView mTv_next, mTv_describe, mTv_one, mTv_two, mTv_three, mTv_back, mTv_hello, mTv_register_agreement;
    private RelativeLayout mRl_register;
    private ImageView mIv_clear, mIv_forget;
    private EditText mEt, mEt_password, mEt_invation_code;
    private LinearLayout mLl_invation_code, mLl_agreement;
    private CheckBox mCb;
    /**
     * Phone number from the "Data" extra, used in the greeting and as the account in every request
     * made here.
     */
    private String phoneNum;
    /**
     * Value of the "Id" extra, sent only by forgetPasswordUpdate; the register path does not use
     * it.
     */
    private String codeVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
            phoneNum = mIntentData.getStringExtra("Data");
            type = mIntentData.getStringExtra("Type");
            codeVal = mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mEt = (EditText) findViewById(R.id.activity_login_phone_et);
        // The shared layout's phone field is hidden because this step only takes a password.
        mEt.setVisibility(View.GONE);
        mEt_password = (EditText) findViewById(R.id.activity_login_password_set_et);
        mEt_password.setVisibility(View.VISIBLE);
        mTv_describe = (TextView) findViewById(R.id.include_login_describe_tv);
        mRl_register = (RelativeLayout) findViewById(R.id.activity_register_rl);
        mIv_forget = (ImageView) findViewById(R.id.activity_forget_password_iv);
        mTv_next = (TextView) findViewById(R.id.activity_login_tv);
        mLl_invation_code = (LinearLayout) findViewById(R.id.activity_register_invitation_code_ll);
        mEt_invation_code = (EditText) findViewById(R.id.activity_register_invitation_code_et);
        mLl_agreement = (LinearLayout) findViewById(R.id.activity_register_agreement_ll);
        //register 忘记密码
        if (type.equals("register")) {
            addTitleBar(getResources().getString(R.string.register));
            mIv_forget.setVisibility(View.GONE);
            mRl_register.setVisibility(View.VISIBLE);
            mTv_one = (TextView) findViewById(R.id.activity_register_step_one_tv);
            mTv_two = (TextView) findViewById(R.id.activity_register_step_two_tv);
            mTv_three = (TextView) findViewById(R.id.activity_register_step_three_tv);
            // All three step indicators are selected to mark the last registration step.
            mTv_one.setSelected(true);
            mTv_two.setSelected(true);
            mTv_three.setSelected(true);
            // Assigned only in register mode, and queryArticle writes to it, so onInitData calls
            // queryArticle only for register.
            mTv_register_agreement = (TextView) findViewById(R.id.activity_register_agreement_tv);
            findViewById(R.id.activity_register_private_tv);
            mLl_invation_code.setVisibility(View.VISIBLE);
            mCb = (CheckBox) findViewById(R.id.activity_register_agreement_cb);
            // Pre-checked, so the agreement check in onClick passes unless the user unticks the
            // box.
            mCb.setChecked(true);
            mTv_describe.setText("请设置您的登录密码");
            mTv_next.setText("完成并登录");
            mEt_password.setHint("请输入至少8位登录密码");
        } else {
            addTitleBar(getResources().getString(R.string.forgetPassword));
            mRl_register.setVisibility(View.GONE);
            mIv_forget.setVisibility(View.VISIBLE);
            mTv_describe.setText("请重新设置您的登录密码");
            mTv_next.setText("完成并登录");
            ((TextView) findViewByIdNoClick(R.id.include_login_hello_tv)).setText("您好");
            mTv_next.setBackgroundResource(R.drawable.selector_login);
        }
        // Enabled from the start because input is validated on click, not while typing.
        mTv_next.setEnabled(true);
        mTv_back = getTitleBar().getLeftTextView();
        TextViewUtils.setCompoundDrawables(mTv_back, R.mipmap.denglu_fanhui_icon, "返回", ViewLocation.left);
        mTv_hello = (TextView) findViewById(R.id.include_login_hello_tv);
        // This runs after both branches, so it replaces the greeting, including the "您好" set in
        // the forget branch, with the phone number. Concatenating with "" shows the text null if
        // no Data extra was given.
        mTv_hello.setText("" + phoneNum);
        TextViewUtils.setPasswordEditFilter(mEt_password);
        TextViewUtils.setCompoundDrawables(mEt_password, R.mipmap.denglu_mima_icon, "", ViewLocation.left);
        // The phone clear icon is reused as the show/hide password toggle that onClick handles.
        mIv_clear = (ImageView) findViewById(R.id.activity_login_phone_clear_iv);
        mIv_clear.setImageResource(R.mipmap.denglu_yincangmima_icon);
        mIv_clear.setVisibility(View.VISIBLE);
        mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mLl_agreement.setVisibility(View.GONE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (type.equals("register")) {
            queryArticle("app_register_protocol");
        }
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

    }

    /**
     * Whether the password is shown as plain text; onClick toggles it and onResume resets it to
     * false.
     */
    private boolean passwordVisible;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_login_phone_clear_iv:
                if (passwordVisible) {
                    passwordVisible = false;
                    mIv_clear.setImageResource(R.mipmap.denglu_yincangmima_icon);
                    mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    mIv_clear.setImageResource(R.mipmap.denglu_xianshimima_icon);
                    mEt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.activity_login_tv:
                // The checks run in order and stop at the first failure: password format first,
                // then the invitation code (register only), then the agreement checkbox (register
                // only).
                if (!InputDecision.isLoginPassword(mEt_password.getText().toString())) {
                    showToast("密码格式不正确，请输入8-16位数字或字母，不包含特殊字符和标点符号");
                    return;
                } else if (type.equals("register") && !TextUtils.isEmpty(mEt_invation_code.getText().toString()) && mEt_invation_code.getText().toString().length() != 8) {
                    ToastUtils.showNoticeToast("邀请码输入有误");
                    return;
                } else if (type.equals("register") && !mCb.isChecked()) {
                    ToastUtils.showNoticeToast("请先同意注册协议！");
                    return;
                } else {
                    // The button is disabled before the request, and every failure point later in
                    // the callback chain re-enables it.
                    mTv_next.setEnabled(false);
                    if (type.equals("register"))
                        register(mEt_password.getText().toString(), mEt_invation_code.getText().toString());
                    else
                        forgetPasswordUpdate(mEt_password.getText().toString());
                }
                break;
            case R.id.activity_register_agreement_tv:
                // Both links open the web detail screen with an article code; the register
                // protocol code is the same one queryArticle uses for the label.
                IntentManage.getInstance().toWebDetailActivity("app_register_protocol", "");
                break;
            case R.id.activity_register_private_tv:
                IntentManage.getInstance().toWebDetailActivity("app_private", "");
                break;
        }
    }

    /**
     * Resets the password using the phone number, the new password and codeVal, then logs in with
     * the new password through getLoginToken.
     */
    private void forgetPasswordUpdate(String password) {
        ApiUtils.getUser().forgetPasswordUpdate(phoneNum, password, codeVal, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> t, Call call, Response response) {
                getLoginToken(password);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next.setEnabled(true);
            }
        });
    }

    private void register(String password, String invationCode) {
        String channel_id = ViewUtils.getChannelId(getContext());
        // Sends the phone number, password, invitation code (which may be empty) and the channel
        // id from ViewUtils. On success it starts the login chain and records an event.
        ApiUtils.getUser().register(phoneNum, password, invationCode, channel_id, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> t, Call call, Response response) {
                getLoginToken(password);//获取登录token
                //MTA上报
                Properties prop = new Properties();
                prop.setProperty("mobile", phoneNum);
                StatService.trackCustomKVEvent(getContext(), "RegisterSuccess", prop);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next.setEnabled(true);
            }
        });
    }

    private void login(String token) {
        // Both storage permissions must already be granted. This code only checks them; if either
        // is missing it shows a prompt and re-enables the button without logging in.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            mTv_next.setEnabled(true);
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            mTv_next.setEnabled(true);
            return;
        }
        ApiUtils.getUser().user_login(token, new AbsTagListener<String>() {
            @Override
            public void onClick(String msg) {
                // user_login reports a failure as a non-empty message and a success as an empty
                // one.
                if (!TextUtils.isEmpty(msg)) {
                    mTv_next.setEnabled(true);
                    // The failure toast is skipped when PhoneInfo reports an OPPO device, but the
                    // button is re-enabled either way.
                    if (!PhoneInfo.getInstance().isOppoPhone())//不是OPPO手机
                        ToastUtils.showNoticeToast(msg);
                } else {//登录成功
                    ViewUtils.showBeginnerGift();
                    // The offSiteLogin event is posted after a successful login and before the
                    // flow's screens are closed.
                    onPostEvent(new EventModel<>("offSiteLogin", "offSiteLogin"));
                    finishActivity();
                }
            }
        });
    }

    private void getLoginToken(String password) {
        // Builds the token request with the phone number as login name and the password just set,
        // using login type 3 and login source 2. The returned data is turned into a string and
        // passed to login.
        LoginParams params = new LoginParams();
        params.setLoginName(phoneNum);
        params.setPassword(password);
        params.setLoginType(3);
        params.setLoginSource(2);
        ApiUtils.getUser().getLoginToken(params, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> t, Call call, Response response) {
                // A null response re-enables the button instead of continuing to login.
                if (t != null)
                    login("" + t.getData());
                else
                    mTv_next.setEnabled(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next.setEnabled(true);
            }
        });
    }

    private void queryArticle(String code) {
        // Sets the agreement label to the first article's title wrapped in 《》. A null or empty
        // list, or a null first entry, leaves the label unchanged.
        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> t, Call call, Response response) {
                if (t != null && !ArrayUtils.listIsNull(t.getData())) {
                    if (t.getData().get(0) != null)
                        mTv_register_agreement.setText("《" + t.getData().get(0).getTitle() + "》");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen masks the password and resets the toggle icon, matching
        // passwordVisible set to false.
        ViewUtils.showKeyBoard(mEt_password, 1);
        passwordVisible = false;
        mIv_clear.setImageResource(R.mipmap.denglu_yincangmima_icon);
        mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    //登录成功后关闭登录注册相关页面
    private void finishActivity() {
        // Closes the login and register screens by class, then this one, so the user leaves the
        // whole flow after a successful login.
        AppActivityManager.getAppManager().finishActivity(LoginActivity.class);
        AppActivityManager.getAppManager().finishActivity(LoginQuicklyActivity.class);
        AppActivityManager.getAppManager().finishActivity(RegisterActivity.class);
        AppActivityManager.getAppManager().finishActivity(RegisterVerificationCodeActivity.class);
        getActivity().finish();
    }
}
