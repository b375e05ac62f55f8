/*
 * Lets the user change the trading (pay) password by entering the old password, a new password and
 * its confirmation in three fields. Every edit in any field re-runs afterTextChanged, which
 * enables the finish button only while all three texts pass InputDecision.isPayPassword. When that
 * button is clicked, onClick first compares the new and confirmation texts and, only if they
 * match, sends the old and new passwords through ApiUtils; success closes the screen. The title
 * bar's right text opens identity verification for a forgotten password, and a checkbox switches
 * all three fields between masked and plain display.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.os.Bundle;
import android.text.Editable;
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
 * @Description: 修改交易密码
 */
public class ChangePasswordActivity extends BaseActivity implements TextWatcher {
  private EditText mEt_password;//原密码
  private EditTextWithDelete mEt_password_new;//新密码
  private EditTextWithDelete mEt_password_insure;//确认密码
  private TextView mTv_finish;
  private CheckBox mCb_hide;


  /**
   * The layout must be set before onInitView looks up views, and onInitClick runs last because it
   * attaches listeners to the fields found in onInitView.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    onInitIntent();
    onInitView();
    onInitData();
    onSetViewData();
    onInitClick();
  }

  @Override public void onInitIntent() {
    super.onInitIntent();
  }

  @Override public void onInitView() {
    super.onInitView();
    this.addTitleBar("修改交易密码");
    // The right-hand title text is styled grey at size 12 and made visible so it can serve as the
    // forgotten-password link handled in onInitClick.
    super.getTitleBar().getRightTextView().setTextColor(0xff999999);
    super.getTitleBar().getRightTextView().setTextSize(12);
    super.getTitleBar().getRightTextView().setText("忘记交易密码");
    super.getTitleBar().getRightTextView().setVisibility(android.view.View.VISIBLE);

    this.mTv_finish = (TextView) this.findViewById(R.id.include_bottom_next_step_tv);
    this.mTv_finish.setText("完成");
    mCb_hide = (CheckBox) findViewById(R.id.activity_change_password_cb);
    mEt_password = (EditText) findViewById(R.id.activity_change_password_et);
    mEt_password_new = (EditTextWithDelete) findViewById(R.id.activity_change_password_new_et);
    mEt_password_insure = (EditTextWithDelete) findViewById(R.id.activity_change_password_again_et);
  }

  @Override public void onInitData() {
    super.onInitData();
  }

  @Override public void onSetViewData() {
    super.onSetViewData();
  }

  @Override public void onInitClick() {
    super.onInitClick();
    getTitleBar().setListener(new TitleBarView_Listener() {
      @Override public void onClick(View v, TitleBarView_Tag tag) {
        // The two tag checks are independent, so a tag that is neither left nor right does
        // nothing.
        if (tag == TitleBarView_Tag.left) finish();
        if (tag == TitleBarView_Tag.right) {
          //忘记密码验证身份
          IntentManage.getInstance().toVerificationIDActivity();
        }
      }
    });
    mCb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows all three passwords as plain text and unchecked masks them; the three
        // fields are always switched together.
        if (isChecked) {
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
    // The activity itself is the watcher for all three fields, so an edit in any one of them
    // re-evaluates the finish button.
    mEt_password.addTextChangedListener(this);
    mEt_password_new.addTextChangedListener(this);
    mEt_password_insure.addTextChangedListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.include_bottom_next_step_tv) {
      // The texts are compared as exact strings, so "123456" and "123456 " count as a mismatch; a
      // toast is shown and no request is sent.
      if (!mEt_password_new.getText().toString().equals(mEt_password_insure.getText().toString())) {
        ToastUtils.showNoticeToast("新密码输入不一致");
        return;
      }
      // Only the old and new passwords are sent; the confirmation text serves only the check
      // above.
      updatePayPassword(mEt_password.getText().toString(), mEt_password_new.getText().toString());
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // On every resume the old-password field gets the keyboard and all three fields are masked
    // again.
    ViewUtils.showKeyBoard(mEt_password, 3);
    mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    mEt_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
    mEt_password_insure.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * The changed Editable is ignored and all three fields are re-read; for example, with valid old
   * and new passwords but an empty confirmation, the button stays disabled.
   */
  @Override public void afterTextChanged(Editable s) {
    if (InputDecision.isPayPassword(mEt_password.getText().toString())
        && InputDecision.isPayPassword(mEt_password_insure.getText().toString())
        && InputDecision.isPayPassword(mEt_password_new.getText().toString())) {
      mTv_finish.setEnabled(true);
    } else mTv_finish.setEnabled(false);
  }

  /**
   * 修改交易密码
   */
  private void updatePayPassword(String oldPayPwd, String newPayPwd) {
    ApiUtils.getUser().updatePayPassword(oldPayPwd, newPayPwd, new JsonCallback<RequestBean<String>>() {
      @Override public void onSuccess(RequestBean<String> responseBean, Call call, Response response) {
        // The isFinishing guard skips finish when the screen is already closing by the time the
        // response arrives.
        if (!isFinishing()) finish();
      }

      @Override public void onError(Call call, Response response, Exception e) {
        // Errors go to the base JsonCallback handling, and the screen stays open for another
        // attempt.
        super.onError(call, response, e);
      }
    });
  }
}
