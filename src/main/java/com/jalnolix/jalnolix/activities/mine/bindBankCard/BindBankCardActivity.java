/*
 * Binds a bank card to the user's account in two steps: first a verification code is requested,
 * then the code is confirmed. Text watchers on the card number look the bank up from the server,
 * and the bank can also come back from a bank list screen through onActivityResult. Either path
 * stores the shared bankBean field and runs bankStatus, which decides whether the bank may be
 * used. The countdown view's click runs sendChecked and then requests a code, with the reRequest
 * flag guarding against repeat taps. The next-step click checks every field, then confirms the
 * code. A successful confirm marks the stored user as bound and moves on to setting a pay
 * password.
 */
package com.jalnolix.jalnolix.activities.mine.bindBankCard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.mine.IdentifyBankBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.countDownTimerView.CountDownBindCardView;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BindBankCardActivity extends BaseActivity {
    /**
     * View references are filled once in onInitView; the listeners and callbacks set up later read
     * them and assume they are non-null.
     */
    private LinearLayout mLl_bank_limit, mLl_cut_down;
    private TextView mTv_bank_limit, mTv_bind_bankcard_agreement, mTv_next_step;
    private EditTextWithDelete mEt_name, mEt_num, mEt_id, mEt_phone;
    private EditText mTv_bank, mEt_verification;
    private CheckBox mCb_agreement;
    private CountDownBindCardView mCountDownView;
    /**
     * Holds the bank currently chosen for the card number. It is replaced by a card lookup or by
     * the bank list result, and it is set to null when a lookup finds no bank name. Both
     * sendChecked and the next-step click refuse to continue while it is null, and its bank code
     * is what both bind requests send.
     */
    private BankBean bankBean;
    /**
     * Set to true just before a code request goes out and cleared in that request's onAfter. Until
     * then, further taps on the countdown view return early without sending another request.
     */
    private boolean reRequest = false;
    /**
     * Set by sendChecked: true only when every field it checks is valid.
     */
    private boolean sendCheckPassed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcard);
        // The init steps run in this order because onInitClick attaches listeners to views and the
        // title bar that onInitView has already looked up.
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
        // The right title text is shown with a tip icon drawn to its right; tapping it is handled
        // in onInitClick.
        addTitleBar("绑定银行卡");
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        TextViewUtils.setCompoundDrawables(getTitleBar().getRightTextView(), R.mipmap.title_xiaotishi_icon, "", ViewLocation.right);
        // The views looked up with findViewById are exactly the ones whose ids the onClick switch
        // handles; the others use findViewByIdNoClick.
        mTv_bank = (EditText) findViewById(R.id.activity_bind_bankcard_bank_tv);
        mEt_name = (EditTextWithDelete) findViewByIdNoClick(R.id.activity_bind_bankcard_name_et);
        mEt_num = (EditTextWithDelete) findViewByIdNoClick(R.id.activity_bind_bankcard_num_et);
        mEt_id = (EditTextWithDelete) findViewByIdNoClick(R.id.activity_bind_bankcard_id_et);
        mEt_phone = (EditTextWithDelete) findViewByIdNoClick(R.id.activity_bind_bankcard_phone_et);
        mEt_verification = (EditText) findViewByIdNoClick(R.id.activity_bind_bankcard_verification_et);
        mLl_bank_limit = (LinearLayout) findViewByIdNoClick(R.id.activity_bind_bankcard_bank_limit_ll);
        mTv_bank_limit = (TextView) findViewByIdNoClick(R.id.activity_bind_bankcard_bank_limit_tv);
        mLl_bank_limit.setVisibility(View.GONE);
        mLl_cut_down = (LinearLayout) findViewByIdNoClick(R.id.activity_bind_bankcard_cut_down_ll);
        mCb_agreement = (CheckBox) findViewByIdNoClick(R.id.activity_bind_bankcard_agreement_cb);
        // The agreement box starts checked, so the next-step check on it only fails if the user
        // unticks it.
        mCb_agreement.setChecked(true);
        mTv_bind_bankcard_agreement = (TextView) findViewById(R.id.activity_bind_bankcard_agreement_tv);
        // The countdown view is built in code rather than from the layout. Any children of the
        // holder layout are removed first so that only this instance sits in it, and its click
        // listener is added in onInitClick.
        mCountDownView = new CountDownBindCardView(getActivity());
        mCountDownView.setGetCode();
        mCountDownView.setEnabled(true);
        mLl_cut_down.removeAllViewsInLayout();
        mLl_cut_down.addView(mCountDownView);
        mTv_next_step = (TextView) findViewById(R.id.activity_bind_bankcard_next_step_tv);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Fetches the agreement article so that its title can replace the agreement label text.
        queryAgreement("app_account_manage");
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
                if (tag == TitleBarView_Tag.left) {
                    finish();
                }
                if (tag == TitleBarView_Tag.right) {
                    // Shows the "bdyhk" article as a notice dialog, through queryArticle.
                    queryArticle("bdyhk");
                }
            }
        });
        // One watcher class serves all four fields and branches on the id of the field it was
        // built with.
        mEt_name.addTextChangedListener(new TextChange(mEt_name));
        mEt_num.addTextChangedListener(new TextChange(mEt_num));
        mEt_phone.addTextChangedListener(new TextChange(mEt_phone));
        mEt_id.addTextChangedListener(new TextChange(mEt_id));
        mCountDownView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // sendChecked reports through the sendCheckPassed field instead of a return value,
                // so it must run before that field is read.
                sendChecked();
                if (!sendCheckPassed) {
                    return;
                }
                if (bankBean == null) {
                    return;
                }
                // Status 2 or 4 refuses a code request here, as in bankStatus, which also asks
                // for confirmation on 3.
                if (bankBean.getStatus() == 2 || bankBean.getStatus() == 4) {
                    showToast("该银行卡暂不支持绑定");
                } else {
                    // Spaces typed into the card number are stripped before sending. For example,
                    // "6222 0211 0000" is sent as "622202110000".
                    String code = mEt_num.getText().toString();
                    if (!TextUtils.isEmpty(code) && code.contains(" ")) {
                        code = code.replaceAll(" ", "");
                    }
                    // The field checks and the space stripping run before this guard, so a tap
                    // while a request is pending can still show validation toasts, but it sends
                    // nothing.
                    if (reRequest) {
                        return;
                    }
                    reRequest = true;
                    bindBankCard(mEt_name.getText().toString(), mEt_id.getText().toString(), code, mEt_phone.getText().toString(), bankBean.getBankCode());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_bind_bankcard_bank_tv:
                IntentManage.getInstance().toBankListActivity();
                break;
            case R.id.activity_bind_bankcard_agreement_tv:
                IntentManage.getInstance().toWebDetailActivity("app_account_manage", "");
                break;
            // This repeats the checks in sendChecked in the same order, with the same messages. It
            // then also requires a verification code and the ticked agreement box, and if all of
            // these pass it sends the confirm request.
            case R.id.activity_bind_bankcard_next_step_tv://立即绑定
                if (TextUtils.isEmpty(mEt_name.getText().toString())) {
                    ToastUtils.showNoticeToast("请填写正确的用户姓名");
                    return;
                }
                if (mEt_name.getText().toString().contains(" ")) {
                    ToastUtils.showNoticeToast("请删除用户姓名中的空格");
                    return;
                }
                if (!InputDecision.isName(mEt_name.getText().toString())) {
                    ToastUtils.showNoticeToast("请填写正确的用户姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEt_id.getText().toString())) {
                    ToastUtils.showNoticeToast("身份证号输入有误");
                    return;
                }
                if (mEt_id.getText().toString().contains(" ")) {
                    ToastUtils.showNoticeToast("请删除身份证号中的空格");
                    return;
                }
                if (!InputDecision.isIDNumber(mEt_id.getText().toString())) {
                    ToastUtils.showNoticeToast("身份证号输入有误");
                    return;
                }
                if (TextUtils.isEmpty(mEt_num.getText().toString())) {
                    ToastUtils.showNoticeToast("银行卡卡号信息有误");
                    return;
                }
                if (!InputDecision.isBankCardNumber(mEt_num.getText().toString())) {
                    ToastUtils.showNoticeToast("银行卡卡号信息有误");
                    return;
                }
                if (TextUtils.isEmpty(mTv_bank.getText().toString())) {
                    ToastUtils.showNoticeToast("请手动选择开户银行");
                    return;
                }
                // A bank name can be on screen while bankBean is null, for example after a failed
                // lookup, so both conditions are checked.
                if (bankBean == null) {
                    ToastUtils.showNoticeToast("请手动选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
                    ToastUtils.showNoticeToast("请填写正确的手机号码");
                    return;
                }
                if (!InputDecision.isPhoneNumber(mEt_phone.getText().toString())) {
                    ToastUtils.showNoticeToast("请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEt_verification.getText().toString())) {
                    ToastUtils.showNoticeToast("请先获取验证码");
                    return;
                }
                if (!InputDecision.isVerificationCode(mEt_verification.getText().toString())) {
                    ToastUtils.showNoticeToast("请输入6位手机验证码");
                    return;
                }
                if (!mCb_agreement.isChecked()) {
                    showToast("请阅读并勾选协议");
                    return;
                }
                if (!InputDecision.isVerificationCode(mEt_verification.getText().toString())) {
                    return;
                }
                bindBankCardConfirm(mEt_name.getText().toString(), mEt_id.getText().toString(),
                        mEt_num.getText().toString(), mEt_phone.getText().toString(), bankBean.getBankCode(), mEt_verification.getText().toString());
                break;
        }
    }

    /**
     * TextWatcher bound to one EditTextWithDelete; the field id picks what happens on each edit.
     */
    class TextChange implements TextWatcher {
        private EditTextWithDelete mEt;

        public TextChange(EditTextWithDelete mEt) {
            this.mEt = mEt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEt.getId() == R.id.activity_bind_bankcard_name_et) {
                // Runs on every change to the name field with the new text.
                ViewUtils.isName(mEt_name, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mEt.getId() == R.id.activity_bind_bankcard_num_et) {
                // Fires a bank lookup on each edit after which the card number passes
                // isBankCardNumber. Every such keystroke sends its own request, and each reply
                // overwrites bankBean.
                if (InputDecision.isBankCardNumber(mEt_num.getText().toString())) {
                    queryBankCardInfo(mEt_num.getText().toString());
                }
            }
            if (mEt.getId() == R.id.activity_bind_bankcard_phone_et) {
                // Each edit of the phone field shows this toast while the card number or the bank
                // name is still empty. It only warns and does not block the input.
                if (TextUtils.isEmpty(mEt_num.getText().toString()) || TextUtils.isEmpty(mTv_bank.getText())) {
                    ToastUtils.showNoticeToast("请先输入银行卡信息");
                }
            }
        }
    }

    /**
     * Looks up an article by code and shows the title of the first item in the agreement label,
     * wrapped in 《》. A null body, an empty list or a null first item leaves the label unchanged.
     */
    private void queryAgreement(String code) {
        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> body, Call call, Response response) {
                if (body == null || ArrayUtils.listIsNull(body.getData()) || body.getData().get(0) == null) {
                } else {
                    mTv_bind_bankcard_agreement.setText("《" + body.getData().get(0).getTitle() + "》");
                }
            }
        });
    }

    /**
     * Validates name, ID number, card number, bank and phone, in that order. It stops at the first
     * failure with a toast and leaves sendCheckPassed false. The verification code and the
     * agreement box are not checked here, since they are not needed to request a code.
     */
    private void sendChecked() {
        sendCheckPassed = false;
        if (TextUtils.isEmpty(mEt_name.getText().toString())) {
            ToastUtils.showNoticeToast("请填写正确的用户姓名");
            return;
        }
        if (mEt_name.getText().toString().contains(" ")) {
            ToastUtils.showNoticeToast("请删除用户姓名中的空格");
            return;
        }
        if (!InputDecision.isName(mEt_name.getText().toString())) {
            ToastUtils.showNoticeToast("请填写正确的用户姓名");
            return;
        }
        if (TextUtils.isEmpty(mEt_id.getText().toString())) {
            ToastUtils.showNoticeToast("身份证号输入有误");
            return;
        }
        if (mEt_id.getText().toString().contains(" ")) {
            ToastUtils.showNoticeToast("请删除身份证号中的空格");
            return;
        }
        if (!InputDecision.isIDNumber(mEt_id.getText().toString())) {
            ToastUtils.showNoticeToast("身份证号输入有误");
            return;
        }
        if (TextUtils.isEmpty(mEt_num.getText().toString())) {
            ToastUtils.showNoticeToast("银行卡卡号信息有误");
            return;
        }
        if (!InputDecision.isBankCardNumber(mEt_num.getText().toString())) {
            ToastUtils.showNoticeToast("银行卡卡号信息有误");
            return;
        }
        if (TextUtils.isEmpty(mTv_bank.getText().toString())) {
            ToastUtils.showNoticeToast("请手动选择开户银行");
            return;
        }
        if (bankBean == null) {
            ToastUtils.showNoticeToast("请手动选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
            ToastUtils.showNoticeToast("请填写正确的手机号码");
            return;
        }
        if (!InputDecision.isPhoneNumber(mEt_phone.getText().toString())) {
            ToastUtils.showNoticeToast("请填写正确的手机号码");
            return;
        }
        sendCheckPassed = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code are both 1001 is taken. Its "Data"
        // extra replaces bankBean, which assumes data is non-null for that pair.
        if (requestCode == 1001 && resultCode == 1001) {
            bankBean = (BankBean) data.getSerializableExtra("Data");
            bankStatus();
        }
    }

    /**
     * Applies bankBean to the screen based on its status. Status 2 or 4 only shows a toast and
     * leaves the bank name and the limit row untouched. Status 3 asks for confirmation in a
     * dialog. Any other status fills in the bank name and the limit row, but only when both the
     * daily and the per-transaction amounts are non-null; otherwise nothing changes.
     */
    private void bankStatus() {
        if (bankBean != null) {
            if (bankBean.getStatus() == 2 || bankBean.getStatus() == 4) {
                showToast("该银行卡暂不支持绑定");
            } else if (bankBean.getStatus() == 3) {
                showBindBankCard(bankBean);
            } else if (bankBean.getAmountDay() != null && bankBean.getAmountOnce() != null) {
                mTv_bank.setText(bankBean.getBankName());
                mLl_bank_limit.setVisibility(View.VISIBLE);
                // Grey text is used for a normal limit line; the maintenance case below uses an
                // orange-red colour instead.
                mTv_bank_limit.setTextColor(0xFF999999);
                ViewUtils.setBankLimit(mTv_bank_limit, bankBean.getAmountOnce(), bankBean.getAmountDay());
            }
        }
    }

    /**
     * The parameter is final so the positive-button listener can capture it. Confirming shows the
     * bank name and a maintenance notice in place of the amount limits. Cancelling only closes the
     * dialog, so the bank name is not filled in; bankBean still holds the bank, though.
     */
    private void showBindBankCard(final BankBean bankBean) {
        new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myContent = "该开户银行正在维护中\n是否继续绑定";
                data.myOk = "绑定";
                data.myCancel = "取消";
                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTv_bank.setText(bankBean.getBankName());
                mLl_bank_limit.setVisibility(View.VISIBLE);
                mTv_bank_limit.setText("该银行正在维护中");
                mTv_bank_limit.setTextColor(0xFFFF5522);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).create().show();

    }

    /**
     * Asks the server which bank the card number belongs to. A reply without a bank name clears
     * both the bank text and bankBean, so the next code request or bind is refused until a bank is
     * chosen from the list.
     */
    private void queryBankCardInfo(String code) {
        ApiUtils.getUser().queryBankCardInfo(code, new JsonCallback<RequestBean<IdentifyBankBean>>() {
            @Override
            public void onSuccess(RequestBean<IdentifyBankBean> body, Call call, Response response) {
                if (body == null || body.getData() == null || TextUtils.isEmpty(body.getData().getBankName())) {
                    mTv_bank.setText("");
                    bankBean = null;
                    return;
                }
                // A new BankBean is built from the lookup reply, so this path and the bank list
                // result both end up in the same bankBean and bankStatus handling.
                bankBean = new BankBean();
                bankBean.setBankCode(body.getData().getBankCode());
                bankBean.setBankName(body.getData().getBankName());
                bankBean.setStatus(body.getData().getStatus());
                bankBean.setAmountOnce(body.getData().getAmountOnce());
                bankBean.setAmountDay(body.getData().getAmountDay());
                bankStatus();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Requests a verification code for the card details. Success starts the countdown on the code
     * view, and failure shows the exception message as a toast.
     */
    private void bindBankCard(String name, String id, String num, String phone, String bankCode) {
        ApiUtils.getUser().bindBankCard(name, id, num, phone, bankCode, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> body, Call call, Response response) {
                mCountDownView.startCountDown();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showNoticeToast(e.getMessage());
            }

            @Override
            public void onAfter(RequestBean<String> body, Exception e) {
                super.onAfter(body, e);
                // Clearing the flag here, not in onSuccess, lets the user tap again after a failed
                // request as well as after a successful one.
                reRequest = false;
            }
        });
    }

    /**
     * Sends only the verification code to confirm the binding. Success first updates the stored
     * last-login user model with the bind flag set to 1, and then opens the pay password screen
     * with the "Activity_BindCard" tag.
     */
    private void bindBankCardConfirm(String name, String id, String num, String phone, String bankCode, String code) {
        ApiUtils.getUser().bindBankCardConfirm(code, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> body, Call call, Response response) {
                DBUserModelUtil.getInstance().updateLastLoginUserModel(DBUserModelUtil.getInstance().getLastLoginUserModel().setBindCard(1));
                //跳转到设置交易密码
                IntentManage.getInstance().toSetPayPasswordActivity("Activity_BindCard");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Closes this screen when an event of type "Activity_BindCard" with a non-null result arrives.
     * That is the same tag passed to toSetPayPasswordActivity after a confirmed bind. The
     * isFinishing check avoids calling finish twice.
     */
    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.eventType)) {
            if (event.eventType.equals("Activity_BindCard")) {
                if (event.getResult() != null && !isFinishing()) {
                    finish();
                }
            }
        }
    }

    /**
     * Shows the article list for the given code in a notice dialog. A null body or an empty list
     * shows nothing.
     */
    private void queryArticle(String code) {
        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> body, Call call, Response response) {
                if (body == null || ArrayUtils.listIsNull(body.getData())) {
                } else {
                    ViewUtils.showNoticeDialog(body.getData());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings up the keyboard for the name field on every resume, not only the first one.
        ViewUtils.showKeyBoard(mEt_name, 1);
    }
}
