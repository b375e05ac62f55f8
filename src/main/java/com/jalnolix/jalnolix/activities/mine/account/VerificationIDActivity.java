/*
 * Verifies the user's identity, using name, ID number, stored mobile and an SMS code, before the
 * user sets a new pay password. checkInput controls two things in order: the countdown view that
 * requests an SMS code is enabled once name, ID and phone are valid, and the next button is
 * enabled only when the code is valid too. Sending a code makes the countdown view unclickable
 * until the request fails or the countdown starts. A successful verification opens the
 * set-pay-password screen tagged "Activity_VerificationID", and an event of that type with a
 * non-null result finishes this screen.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.event.EventModel;
import com.app.framework.utils.InputDecision;
import com.app.framework.widget.countDownTimerView.CountDownView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 验证身份
 */
public class VerificationIDActivity extends BaseActivity implements TextWatcher {
  private EditTextWithDelete mEt_name;
  private EditTextWithDelete mEt_id;
  private EditTextWithDelete mEt_verification;

  private TextView mTv_finish;
  private TextView mTv_phone;
  private CheckBox mCb_hide;

  private CountDownView mCountDownView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verification_id);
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
    this.addTitleBar("验证身份");
    mTv_finish = (TextView) this.findViewById(R.id.activity_verification_id_next_tv);
    this.findViewById(R.id.activity_verification_id_customer_phone_tv);

    mEt_name = (EditTextWithDelete) this.findViewById(R.id.activity_verification_id_name_et);
    mEt_id = (EditTextWithDelete) this.findViewById(R.id.activity_verification_id_et);
    mTv_phone = (TextView) this.findViewById(R.id.activity_verification_id_phone_tv);
    mEt_verification = (EditTextWithDelete) this.findViewById(R.id.activity_verification_id_verification_et);

    LinearLayout mll_count_down = (LinearLayout) this.findViewById(R.id.activity_verification_id_count_down_ll);
    //设置倒计时
    mCountDownView = new CountDownView(getActivity());
    mCountDownView.setEnabled(false);
    mll_count_down.removeAllViewsInLayout();
    mll_count_down.addView(mCountDownView);
  }

  @Override public void onInitData() {
    super.onInitData();
  }

  @Override public void onSetViewData() {
    super.onSetViewData();
    // When no user or no mobile is stored, the phone text is left untouched, and checkInput keeps
    // both controls disabled unless that text is a valid phone number.
    DBUserModel userModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
    if (userModel != null && !TextUtils.isEmpty(userModel.getMobile())) {
      ViewUtils.setAccountPhone(mTv_phone, userModel.getMobile());
      // mTv_phone ends up holding the stored mobile itself, and checkInput, sendCode and
      // validateMemberIdentity all read it back from this view.
      mTv_phone.setText(userModel.getMobile());
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The name field gets focus and the keyboard on each resume.
    ViewUtils.showKeyBoard(mEt_name, 1);
  }

  @Override public void onInitClick() {
    super.onInitClick();
    // Name and ID edits run the full checkInput. The code field has its own watcher that runs
    // checkInput once the code format is valid.
    mEt_name.addTextChangedListener(this);
    mEt_id.addTextChangedListener(this);
    mEt_verification.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // The button is disabled first; only checkInput can enable it again, and only once all
        // four checks pass.
        mTv_finish.setEnabled(false);
        if (InputDecision.isVerificationCode(
            mEt_verification.getText().toString())) {
          checkInput();
        } else {
          mTv_finish.setEnabled(false);
        }
      }
    });
    //发送验证码
    mCountDownView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clickability is dropped before the request so repeated taps send one request. It comes
        // back only in onError; on success the countdown takes over.
        mCountDownView.setClickable(false);
        sendCode();
      }
    });
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.activity_verification_id_next_tv) {
      // Only the code format is checked again at click time; name, ID and phone were checked by
      // checkInput when the button was enabled.
      if (!InputDecision.isVerificationCode(
          mEt_verification.getText().toString())) {
        mTv_finish.setEnabled(false);
        return;
      }
      // Argument order follows the API call: ID number first, then name, phone and code.
      validateMemberIdentity(
          mEt_id.getText().toString(),
          mEt_name.getText().toString(),
          mTv_phone.getText().toString(),
          mEt_verification.getText().toString()
      );
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure. A valid name with an invalid ID
   * disables both the button and the countdown; a valid name, ID and phone with an empty code
   * enables only the countdown.
   */
  private void checkInput() {
    if (!InputDecision.isName(mEt_name.getText().toString())) {
      mTv_finish.setEnabled(false);
      mCountDownView.setEnabled(false);
      return;
    }
    if (!InputDecision.isIDNumber(mEt_id.getText().toString())) {
      mTv_finish.setEnabled(false);
      mCountDownView.setEnabled(false);
      return;
    }
    if (!InputDecision.isPhoneNumber(mTv_phone.getText().toString())) {
      mTv_finish.setEnabled(false);
      mCountDownView.setEnabled(false);
      return;
    }
    mCountDownView.setEnabled(true);
    if (!InputDecision.isVerificationCode(
        mEt_verification.getText().toString())) {
      mTv_finish.setEnabled(false);
      return;
    }
    mTv_finish.setEnabled(true);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    checkInput();
  }

  /**
   * @desc 发送验证码
   */
  private void sendCode() {
    // The phone text is sent as shown. Success starts the countdown, and an error makes the view
    // clickable again for a retry.
    ApiUtils.getUser().sendCode_register(mTv_phone.getText().toString(), 4, new JsonCallback<RequestBean<String>>() {
      @Override public void onSuccess(RequestBean<String> responseBean, Call call, Response response) {
        mCountDownView.startCountDown();
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        mCountDownView.setClickable(true);
      }
    });
  }

  @Override public void onEventMainThread(EventModel event) {
    super.onEventMainThread(event);
    if (event == null) return;
    if (!TextUtils.isEmpty(event.eventType)) {
      // Only events of this exact type with a non-null result close the screen;
      // validateMemberIdentity passes the same string to the set-password screen.
      if (event.eventType.equals("Activity_VerificationID")) {
        if (event.getResult() != null && !isFinishing()) {
          finish();
        }
      }
    }
  }

  /**
   * @desc 验证会员身份信息
   */
  private void validateMemberIdentity(String cardNo, String userName, String phone, String smsCode) {
    // The button is disabled during the request and enabled again in both callbacks. On success
    // the next screen opens while this one stays until the event above arrives.
    mTv_finish.setEnabled(false);
    ApiUtils.getUser().validateMemberIdentity(cardNo, userName, phone, smsCode, new JsonCallback<RequestBean<String>>() {
      @Override public void onSuccess(RequestBean<String> responseBean, Call call, Response response) {
        mTv_finish.setEnabled(true);
        IntentManage.getInstance().toSetPayPasswordActivity("Activity_VerificationID");
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        mTv_finish.setEnabled(true);
      }
    });
  }
}
