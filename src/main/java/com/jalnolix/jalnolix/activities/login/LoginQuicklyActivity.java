/*
 * Signs a user in with a phone number and a password. onCreate runs intent, view, data and click
 * setup in that order; the agreement title comes from the "Data" extra or, when that is empty,
 * from a queryArticle request. The login button validates input and requests a token through
 * getLoginToken, and login() completes the session. On success it posts the "offSiteLogin" event,
 * which also closes the code-login screen that opened this one, and then finishes.
 */
package com.jalnolix.jalnolix.activities.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.bean.params.LoginParams;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginQuicklyActivity extends BaseActivity{
    private EditText mEt_phone;
    private EditText mEt_password;
    private TextView mTv_next;
    private TextView mTv_register_agreement;
    private CheckBox mCb;
    /**
     * Agreement title passed by the launching screen under "Data"; null or empty triggers a fresh
     * article query in onInitData.
     */
    private String agreementVal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_quickly);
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
            agreementVal = mIntentData.getStringExtra("Data");

        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar(getResources().getString(R.string.login));
        getTitleBar().getRightTextView().setTextColor(0xff333333);
        getTitleBar().getRightTextView().setTextSize(16);
        // The right title text leads to the forgot-password flow, which opens the register screen
        // with "forgetPassword".
        getTitleBar().getRightTextView().setText("忘记密码");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        mTv_next = (TextView)findViewById(R.id.activity_login_tv);
        mTv_next.setEnabled(true);
        mEt_phone = (EditText)findViewById(R.id.activity_login_phone_met);
        mEt_password = (EditText)findViewById(R.id.activity_login_code_met);
        mTv_register_agreement = (TextView)findViewById(R.id.activity_register_agreement_tv);
        findViewById(R.id.activity_register_private_tv);
        mCb = (CheckBox)findViewById(R.id.activity_register_agreement_cb);
        // Checked by default, so the agreement check in onClick passes unless the user unticks it.
        mCb.setChecked(true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A non-empty title is shown directly in 《》 brackets, so "X" becomes "《X》" with no network
        // request.
        if (TextUtils.isEmpty(agreementVal)){
            queryArticle("app_register_protocol");
        }else {
            mTv_register_agreement.setText("《" + agreementVal + "》");
        }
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
                    //忘记密码
                    IntentManage.getInstance().toRegisterActivity("forgetPassword");
                }
                if (tag == TitleBarView_Tag.left){
                    finish();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The password is masked again on each resume, so returning from another screen shows it
        // hidden.
        ViewUtils.showKeyBoard(mEt_phone,3);
        //默认为隐藏密码
        mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Validation order is phone format, non-empty password, agreement ticked, then length.
        // Only lengths below 8 are rejected here, so a 7-character password shows the format toast
        // while a 20-character one is sent to the server.
        if (i == R.id.activity_login_tv) {
            if (!InputDecision.isPhoneNumber(mEt_phone.getText().toString())) {
                ToastUtils.showNoticeToast("手机号码格式有误");
                return;
            }
            if (TextUtils.isEmpty(mEt_password.getText().toString())) {
                ToastUtils.showNoticeToast("请先输入密码");
                return;
            }
            if (!mCb.isChecked()) {
                ToastUtils.showNoticeToast("请先勾选协议");
                return;
            }
            if (TextUtils.isEmpty(mEt_password.getText().toString())
                    ||mEt_password.getText().toString().length() < 8){
                ToastUtils.showNoticeToast("密码格式不正确，请输入8-16位数字或字母，不包含特殊字符和标点符号");
                return;
            }
            // Disabled to stop repeat submissions; every failure path in getLoginToken and login
            // re-enables it.
            mTv_next.setEnabled(false);
            getLoginToken(mEt_phone.getText().toString(), mEt_password.getText().toString());

        } else if (i == R.id.activity_register_agreement_tv) {
            IntentManage.getInstance().toWebDetailActivity("app_register_protocol", "");

        } else if (i == R.id.activity_register_private_tv) {
            IntentManage.getInstance().toWebDetailActivity("app_private", "");

        }
    }
    private void queryArticle(String code) {

        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> listRequestBean, Call call, Response response) {
                // A null response, empty list or null first item leaves the agreement text
                // unchanged; here the title is only displayed, not stored.
                if (listRequestBean == null || ArrayUtils.listIsNull(listRequestBean.getData())
                        || listRequestBean.getData().get(0) == null) {
                    return;
                }

                mTv_register_agreement.setText("《" + listRequestBean.getData().get(0).getTitle() + "》");
            }
        });

    }
    private void login(String token){

        ApiUtils.getUser().user_login(token, new AbsTagListener<String>() {
            @Override
            public void onClick(String s) {
                //拦截处理
                if (!TextUtils.isEmpty(s)){
                    mTv_next.setEnabled(true);
                    // On devices PhoneInfo reports as Oppo the error text is not shown, but the
                    // button has already been re-enabled.
                    if (PhoneInfo.getInstance().isOppoPhone())
                        return;
                    ToastUtils.showNoticeToast(s);
                    return;
                }
                ViewUtils.showBeginnerGift();
                onPostEvent(new EventModel<>("offSiteLogin", "offSiteLogin"));
                LoginQuicklyActivity.this.finish();
            }
        });
    }
    private void getLoginToken(String mobile,String password){
        // The login name is the phone number; login type 3 and source 2 are sent as fixed values.
        LoginParams params = new LoginParams();
        params.setLoginName(mobile);
        params.setPassword(password);
        params.setLoginType(3);
        params.setLoginSource(2);
        ApiUtils.getUser().getLoginToken(params, new JsonCallback<RequestBean<String>>(){
            @Override
            public void onSuccess(RequestBean<String> data, Call call, Response response) {
                if (data != null) {
                    // A null payload becomes the string "null" through concatenation; a null
                    // response only re-enables the button.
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
