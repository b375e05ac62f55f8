/*
 * Lets the user change the login password by entering the current password and the new one twice,
 * then sends both to the user API and closes on success. A checkbox switches all three fields
 * between masked and plain text, and onResume resets them to masked with the box unchecked. The
 * title bar's right text opens the registration flow in a forgot-password mode. Each field also
 * reports edits to the activity's TextWatcher.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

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
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置登录密码
 */
public class SetLoginPasswordActivity extends BaseActivity implements TextWatcher {

    private CheckBox mCb_hide;
    private EditText mEt_password;
    private EditTextWithDelete mEt_password_new, mEt_password_insure;
    private TextView mTv_finish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("修改登录密码");
        // The right-hand title text is styled small and grey and shown as the forgot-password
        // link, which onInitClick handles.
        getTitleBar().getRightTextView().setTextColor(0xFFBBBBBB);
        getTitleBar().getRightTextView().setTextSize(12);
        getTitleBar().getRightTextView().setText("忘记密码");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);

        mTv_finish = findViewById(R.id.include_bottom_next_step_tv);
        mTv_finish.setText("完成");

        mCb_hide = findViewById(R.id.activity_change_password_cb);
        mEt_password = findViewById(R.id.activity_change_password_et);
        mEt_password_new = findViewById(R.id.activity_change_password_new_et);
        mEt_password_insure = findViewById(R.id.activity_change_password_again_et);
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
            public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                if (titleBarView_tag == TitleBarView_Tag.left) {
                    finish();
                }
                // Both tags are checked separately: the left tag closes the screen, and the right
                // tag opens the register screen in forgetPassword mode.
                if (titleBarView_tag == TitleBarView_Tag.right) {
                    //忘记登录密码
                    IntentManage.getInstance().toRegisterActivity("forgetPassword");
                }
            }
        });
        // One checkbox drives all three fields together: HideReturnsTransformationMethod shows the
        // text and PasswordTransformationMethod masks it.
        mCb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mEt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEt_password_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEt_password_insure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEt_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEt_password_insure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mEt_password.addTextChangedListener(this);
        mEt_password_new.addTextChangedListener(this);
        mEt_password_insure.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.include_bottom_next_step_tv: {
                if (TextUtils.isEmpty(mEt_password.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(mEt_password_new.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(mEt_password_insure.getText().toString())) {
                    return;
                }
                if (!mEt_password_new.getText().toString().equals(mEt_password_insure.getText().toString())) {
                    ToastUtils.showNoticeToast("新密码输入不一致");
                    return;
                }
                //更新密码
                updateLoginPassword(mEt_password.getText().toString(), mEt_password_new.getText().toString());
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (InputDecision.isLoginPassword(mEt_password.getText().toString()) && InputDecision.isLoginPassword(mEt_password_insure.getText().toString())) {
            if (InputDecision.isLoginPassword(mEt_password_new.getText().toString())) {
            }
        }
    }

    /**
     * The API takes the new password before the old one, the reverse of this method's parameter
     * order. On success the screen closes unless it is already finishing; errors are left to the
     * JsonCallback default handling.
     */
    private void updateLoginPassword(String oldPassword, String password) {
        ApiUtils.getUser().loginPasswordUpdate(password, oldPassword, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                if (!SetLoginPasswordActivity.this.isFinishing())
                    finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter, hints and masking are applied again on every resume. Fields come back masked
        // and the checkbox unchecked to match.
        ViewUtils.showKeyBoard(mEt_password, 1);
        //设置密码过滤器
        TextViewUtils.setPasswordEditFilter(mEt_password);
        TextViewUtils.setPasswordEditFilter(mEt_password_new);
        TextViewUtils.setPasswordEditFilter(mEt_password_insure);
        mEt_password.setHint("请输入原登录密码");
        mEt_password_new.setHint("请输入新登录密码");
        mEt_password_insure.setHint("请再次输入新登录密码");
        mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEt_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEt_password_insure.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Unchecking fires the checkbox listener only if the box was checked, and the fields are
        // masked just above in either case.
        mCb_hide.setChecked(false);
    }
}
