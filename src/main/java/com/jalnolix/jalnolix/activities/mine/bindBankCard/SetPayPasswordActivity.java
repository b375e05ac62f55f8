/*
 * Lets the user type a payment password twice, show or mask both fields together, and submit it to
 * the server. The activity is the TextWatcher for both fields, so any edit re-checks both entries
 * and enables the finish button only when each passes InputDecision.isPayPassword. A tap on the
 * button sends the password only if the two entries are equal. On success it marks the cached
 * last-logged-in user as having a pay password, closes itself, and posts an event whose name
 * matches the "Id" extra when that extra is one of two known tags.
 */
package com.jalnolix.jalnolix.activities.mine.bindBankCard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.event.EventModel;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Response;

public class SetPayPasswordActivity extends BaseActivity implements TextWatcher{
    private CheckBox mCb_hide;
    private EditText mEt_password;
    private EditTextWithDelete mEt_password_insure;
    private TextView mTv_finish;
    /**
     * Holds the "Id" extra. Only "Activity_BindCard" or "Activity_VerificationID" cause an event
     * after success; null or any other value posts nothing.
     */
    private String intentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_payword);
        // The views must be found in onInitView before onInitClick attaches the listeners to them.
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
            intentTag=mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        mTv_finish=(TextView)findViewById(R.id.activity_set_pay_password_next_step_tv);
        mTv_finish.setText("完成");
        mCb_hide=(CheckBox)findViewById(R.id.activity_set_pay_password_cb) ;
        mEt_password=(EditText)findViewById(R.id.activity_set_pay_password_et) ;
        mEt_password_insure=(EditTextWithDelete)findViewById(R.id.activity_set_pay_password_insure_et) ;
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. It forces the keyboard open on the first field
        // and masks both fields again, whatever state the checkbox is in.
        ViewUtils.showKeyBoard(mEt_password, InputMethodManager.SHOW_FORCED);
        mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEt_password_insure.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mCb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text and unchecked masks it. Both fields always switch
                // together.
                if (isChecked){
                    mEt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEt_password_insure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mEt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEt_password_insure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After switching the transformation, the cursor is put back at the end of any
                // text. Empty fields are skipped.
                if (!TextUtils.isEmpty(mEt_password.getText().toString())){
                    mEt_password.setSelection(mEt_password.getText().length());
                }
                if (!TextUtils.isEmpty(mEt_password_insure.getText().toString())){
                    mEt_password_insure.setSelection(mEt_password_insure.getText().length());
                }
            }
        });
        // This one watcher serves both fields, because afterTextChanged reads both texts no matter
        // which one changed.
        mEt_password.addTextChangedListener(this);
        mEt_password_insure.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.activity_set_pay_password_next_step_tv){
            // Only equality is checked here; the format check happens in afterTextChanged. On a
            // mismatch a toast appears and no request is sent.
            if (!mEt_password.getText().toString().equals(mEt_password_insure.getText().toString())){
                ToastUtils.showNoticeToast("密码输入不一致");
                return;
            }
            setPayPassword(mEt_password_insure.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button needs both texts to pass the format check, but they do not have to match yet.
        // For example, two different valid entries still enable it, and onClick then rejects them.
        if (InputDecision.isPayPassword(mEt_password.getText().toString()) && InputDecision.isPayPassword(mEt_password_insure.getText().toString())){
            mTv_finish.setEnabled(true);
        }else {
            mTv_finish.setEnabled(false);
        }
    }
    private void setPayPassword(String password){
        ApiUtils.getUser().setPayPassword(password,new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // setBindPayPassword returns the model, which allows the chained update. Flag 1 is
                // written to the stored last-login user so that later reads of the cached user see
                // a pay password as set.
                DBUserModelUtil.getInstance().updateLastLoginUserModel(DBUserModelUtil.getInstance().getLastLoginUserModel().setBindPayPassword(1));
               // Finishing does not stop this callback, so the events below are still posted after
               // finish().
               if (!isFinishing()){
                   finish();
               }
               // The isEmpty check guards against a null tag before equals. The tag is used as
               // both arguments of the EventModel.
               if (!TextUtils.isEmpty(intentTag) && intentTag.equals("Activity_BindCard")){
                   onPostEvent(new EventModel<String>("Activity_BindCard","Activity_BindCard"));
               }
               if (!TextUtils.isEmpty(intentTag) && intentTag.equals("Activity_VerificationID")){
                    onPostEvent(new EventModel<String>("Activity_VerificationID","Activity_VerificationID"));
               }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors fall through to the JsonCallback handling. The activity stays open and
                // both fields keep their text.
                super.onError(call, response, e);
            }
        });
    }

    }
