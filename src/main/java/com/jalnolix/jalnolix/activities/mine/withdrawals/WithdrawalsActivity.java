/*
 * Runs a withdrawal screen that sends a typed amount to the user's bound bank card. On start it
 * loads the bound card into the activity data and loads the fee settings. The fee reply installs
 * the amount watcher that gates the confirm button and fills the timing and fee notes. Each resume
 * refreshes the usable balance into accountBean. Confirming checks for a bound payment password
 * and the card limits, asks the server for the fee on that amount, shows the payment-password
 * popup with that fee, and then submits. The repay flag blocks a second submit while one request
 * is pending.
 */
package com.jalnolix.jalnolix.activities.mine.withdrawals;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.mine.FeeBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity data is the bound bank card. getData() stays null until queryMemberBankCard
 * succeeds, and onSetViewData, the confirm click and the popup listener all check for that before
 * using it.
 */
public class WithdrawalsActivity extends BaseActivity<BankBean> {

    private TextView mTv_insure;
    private TextView mTv_account_balance;
    private TextView mTv_bank_num;
    private TextView mTv_bank_name;
    private TextView mTv_bank_limit;
    private TextView mTv_all_withdrawals;
    private SimpleDraweeView mIv_bank;
    private TextView mTv_introduce;
    private TextView mTv_withdrawals_limit;
    private Toolbar mTv_title;
    private EditText mEt;
    /**
     * Latest usable balance from onResume. It is null until that reply arrives, or after a reply
     * with no data; while null, the watcher keeps confirm disabled and the fill-all shortcut does
     * nothing.
     */
    private AccountBean accountBean;
    private PayPopWindow payPopWindow;
    /**
     * Guards against double submission. It is cleared when a withdrawal request starts and set
     * back in both the success and error callbacks, so further confirms from the popup are ignored
     * while a request is pending.
     */
    private boolean repay = true;
    /**
     * Amount parsed from the input for the fee quote; it is 0 when the field is empty.
     */
    private double withdrawAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views are looked up before onInitData starts the network calls, because those callbacks
        // write into the views and the mEt and mTv_insure fields.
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
        addTitleBar("");
        // Clears the title bar background so the layout's own toolbar title shows through.
        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);
        mTv_title =  findViewById(R.id.activity_recharge_title_tv);
        mTv_title.setTitle("提现");
        mTv_insure =  findViewById(R.id.activity_recharge_insure_tv);
        mTv_insure.setText("确认提现");
        mTv_account_balance =  findViewById(R.id.activity_recharge_account_balance_tv);
        mTv_bank_num =  findViewById(R.id.activity_recharge_bank_num_tv);
        mTv_bank_name =  findViewById(R.id.activity_recharge_bank_name_tv);
        mTv_bank_limit =  findViewById(R.id.activity_recharge_bank_limit_tv);
        mTv_introduce =  findViewById(R.id.activity_withdrawals_introduce_tv);
        // The introduction, fee-limit and fill-all views are made visible here; the fee reply may
        // later hide the limit view again.
        mTv_introduce.setVisibility(View.VISIBLE);
        TextView tv =  findViewById(R.id.activity_recharge_count_tv);
        tv.setText("提现金额");

        mTv_withdrawals_limit =  findViewById(R.id.activity_withdrawals_limit_tv);
        mTv_withdrawals_limit.setVisibility(View.VISIBLE);
        mTv_all_withdrawals =  findViewById(R.id.activity_recharge_withdrawals_all_tv);
        mTv_all_withdrawals.setVisibility(View.VISIBLE);
        mEt =  findViewById(R.id.activity_recharge_count_et);
        mIv_bank =  findViewById(R.id.activity_recharge_bank_iv);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both requests start together and their replies can arrive in either order. Card display
        // and fee configuration do not depend on each other.
        queryMemberBankCard();
        findFee();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The first call from onCreate happens before the card has loaded, so it returns here.
        // queryMemberBankCard calls this method again once the card arrives.
        if (getData() == null)
            return;
        ImageLoad.getImageLoad_All().setImageHeight(getData().getImg(), mIv_bank, ScreenUtil.dip2px(getContext(), 45));
        mTv_bank_name.setText(getData().getBankName() + "");
        mTv_bank_num.setText(getData().getCardNo() + "");
        // Card limits are shown together with their once and day types, the same values the
        // confirm click checks before submitting.
        ViewUtils.setBankLimit(mTv_bank_limit, getData().getWithdrawAmountOnce(), getData().getWithdrawAmountDay(), getData().getOnceType(), getData().getDayType());
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard in numeric-with-decimal mode so the amount can include cents.
        ViewUtils.showKeyBoard(mEt, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The balance is re-queried on every resume. A reply without data sets accountBean to
        // null, which disables confirm on the next edit, but the balance text already on screen is
        // left as it was.
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    accountBean = bean.getData();
                    mTv_account_balance.setText("当前账户余额：" + NumberUtils.keepTwoDigits(bean.getData().getUsableAmount()) + "元");
                } else {
                    accountBean = null;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_recharge_withdrawals_all_tv:
                // Fills the field with the usable balance kept to two digits. Setting the text
                // fires the watcher, which re-evaluates the confirm button.
                if (accountBean != null)
                    mEt.setText(NumberUtils.keepTwoDigits(accountBean.getUsableAmount()) + "");
                break;
            case R.id.activity_recharge_insure_tv:
                // The popup asks for the payment password, so a user without one is sent to set it
                // up first and nothing else runs.
                if (!IntentManage.getInstance().isBindPayPassword()) {
                    ViewUtils.showPayPasswordDialog();
                    return;
                }
                if (getData() == null)
                    return;
                // Only when the once type equals 2 is the single-withdrawal limit checked here.
                // The typed text is compared against the limit, and a larger amount shows a notice
                // with a single dismiss button and stops the flow.
                if (getData().getOnceType() == 2) {
                    if (NumberUtils.isBiggerFirst(mEt.getText().toString(), getData().getWithdrawAmountOnce() + "")) {
                        new MyBuilder1Image1Text2Btn(getActivity()) {
                            @Override
                            public MyBuilder1Image1Text2BtnData setItemData() {
                                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                                data.myResId = -1;
                                data.myTitle = "温馨提示";
                                data.myContent = "提现金额已超过银行卡单笔限额\n请修改后重新提交";
                                data.myOk = "我知道了";
                                data.isWebData = false;
                                data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r_bottom;
                                data.titleSize = 14;
                                data.titleColor = 0xff333333;
                                data.contentSize = 14;
                                data.lineExtra = 5;
                                data.contentColor = 0xff666666;
                                data.titleSplit = true;
                                data.cancelSize = 14;
                                data.OKSize = 14;
                                return data;
                            }
                        }.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton(null).setCancelable(false).create().show();
                        return;
                    }
                }
                // Same check for the daily limit, applied only when the day type equals 2. The
                // single limit is checked first, so at most one notice appears per tap.
                if (getData().getDayType() == 2) {
                    if (NumberUtils.isBiggerFirst(mEt.getText().toString(), getData().getWithdrawAmountDay() + "")) {
                        new MyBuilder1Image1Text2Btn(getActivity()) {
                            @Override
                            public MyBuilder1Image1Text2BtnData setItemData() {
                                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                                data.myResId = -1;
                                data.myTitle = "温馨提示";
                                data.myContent = "提现金额已超过银行卡单日限额\n请修改后重新提交";
                                data.myOk = "我知道了";
                                data.isWebData = false;
                                data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r_bottom;
                                data.titleSize = 14;
                                data.titleColor = 0xff333333;
                                data.contentSize = 14;
                                data.lineExtra = 5;
                                data.contentColor = 0xff666666;
                                data.titleSplit = true;
                                data.cancelSize = 14;
                                data.OKSize = 14;
                                return data;
                            }
                        }.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton(null).setCancelable(false).create().show();
                        return;
                    }
                }
                // The fee request starts only after every local check passes; the payment popup
                // opens from its callback.
                getFee();
                break;
            default:
                break;
        }
    }

    /**
     * 获取银行卡信息
     */
    private void queryMemberBankCard() {
        // On success it stores the card as the activity data and rebinds the card views. On
        // failure nothing is stored, so a later confirm returns without action.
        ApiUtils.getUser().queryMemberBankCard(new JsonCallback<RequestBean<BankBean>>() {
            @Override
            public void onSuccess(RequestBean<BankBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    setData(bean.getData());
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void findFee() {
        // Queries the fee settings with an amount of 0. This reply supplies the minimum amount,
        // the cutoff time and the fee rules rather than a fee for a particular withdrawal.
        ApiUtils.getProducts().findWithdrawFee(0, new JsonCallback<RequestBean<FeeBean>>() {
            @Override
            public void onSuccess(RequestBean<FeeBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    final FeeBean feeBean = bean.getData();
                    // The watcher is attached only inside this callback, so edits made before the
                    // reply arrives do not change the confirm button.
                    mEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Input is filtered as money on every change, before afterTextChanged
                            // evaluates the value.
                            InputDecision.isMoney(mEt, charSequence);
                        }


                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Confirm starts disabled on every edit. It is enabled only when the
                            // balance is known, the field is not empty, isSmallerFirst rejects the
                            // amount against the rounded minimum, and isBiggerFirst rejects it
                            // against the usable balance.
                            mTv_insure.setEnabled(false);
                            if (accountBean == null)
                                return;
                            if (!TextUtils.isEmpty(mEt.getText().toString())) {
                                if (!NumberUtils.isSmallerFirst(editable.toString(), NumberUtils.keepNoDigits(feeBean.getMinAmount()))) {
                                    if (!NumberUtils.isBiggerFirst(editable.toString(), accountBean.getUsableAmount())) {
                                        mTv_insure.setEnabled(true);
                                    }
                                }
                            }
                        }
                    });
                    // The hint shows the minimum with no decimal places, the same rounded value
                    // the watcher compares against.
                    mEt.setHint("最低" + NumberUtils.keepNoDigits(feeBean.getMinAmount()) + "元起");
                    // The timing note puts the server's cutoff time into both sentences, covering
                    // requests before and after the cutoff on the same day.
                    TextViewUtils.moveSizeBefore(mTv_introduce, "提现时间说明：\n\n当日" + feeBean.getDoneTime() + "之前申请提现，预计T+1日到账。" +
                            "\n当日" + feeBean.getDoneTime() + "之后申请提现，预计T+2日到账。", 14, 7);
                    // An isFee of 0 hides the fee note entirely; any other value selects a note by
                    // feeWay.
                    if (feeBean.getIsFee() == 0) {
                        mTv_withdrawals_limit.setVisibility(View.GONE);
                    } else {
                        switch (feeBean.getFeeWay()) {
                            case 0: //金额
                                // With a beforeAmount of 0, the first beforeNum withdrawals in
                                // each period are described as free, then afterAmount applies to
                                // each one. For example, beforeNum 3 and afterAmount 2 gives three
                                // free withdrawals per period, then 2 yuan each.
                                if (feeBean.getBeforeAmount() == 0) {
                                    TextViewUtils.moveSizeBefore(mTv_withdrawals_limit, "提现手续费说明：\n\n每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "免费提现为" + feeBean.getBeforeNum() +
                                            "笔，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "元的提现手续费", 14, 8);
                                } else {
                                    // Otherwise the first beforeNum withdrawals are charged
                                    // beforeAmount each and later ones afterAmount, both kept to
                                    // two digits.
                                    TextViewUtils.moveSizeBefore(mTv_withdrawals_limit, "提现手续费说明：\n\n每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "前" + feeBean.getBeforeNum() +
                                            "笔收取每笔" + NumberUtils.keepTwoDigits(feeBean.getBeforeAmount()) + "元，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "元的提现手续费", 14, 8);
                                }
                                break;
                            case 1: //千分比

                                // Same two wordings as the amount case, but the values are shown
                                // as per-mille rates, so an afterAmount of 2 means two per mille
                                // of each withdrawal.
                                if (feeBean.getBeforeAmount() == 0) {
                                    TextViewUtils.moveSizeBefore(mTv_withdrawals_limit, "提现手续费说明：\n\n每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "免费提现为" + feeBean.getBeforeNum() +
                                            "笔，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "‰的提现手续费", 14, 8);
                                } else {
                                    TextViewUtils.moveSizeBefore(mTv_withdrawals_limit, "提现手续费说明：\n\n每" + StringUtils.getFeePeriod(feeBean.getFeePeriod()) + "前" + feeBean.getBeforeNum() +
                                            "笔收取每笔" + NumberUtils.keepTwoDigits(feeBean.getBeforeAmount()) + "‰，之后平台将收取每笔" + NumberUtils.keepTwoDigits(feeBean.getAfterAmount()) + "‰的提现手续费", 14, 8);
                                }
                                break;
                        }
                    }
                } else {
                    // Without fee settings there is no minimum, so this watcher requires only a
                    // known balance and a non-empty field.
                    mEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            InputDecision.isMoney(mEt, charSequence);

                        }


                        @Override
                        public void afterTextChanged(Editable editable) {
                            mTv_insure.setEnabled(false);
                            if (accountBean == null)
                                return;
                            if (!TextUtils.isEmpty(mEt.getText().toString())) {
                                mTv_insure.setEnabled(true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 获取提现费用
     */
    private void getFee() {
        // An empty field is sent as 0 instead of being parsed.
        if (TextUtils.isEmpty(mEt.getText().toString()))
            withdrawAmount = 0;
        else
            withdrawAmount = Double.parseDouble(mEt.getText().toString());
        // The server quotes the fee for this exact amount, and the returned withdrawFee is the
        // value shown in the popup.
        ApiUtils.getProducts().findWithdrawFee(withdrawAmount, new DialogCallback<RequestBean<FeeBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<FeeBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    FeeBean feeBean = bean.getData();
                    showPopPay(feeBean.getWithdrawFee());

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 显示popWindow
     *
     * @param fee 手续费
     */
    private void showPopPay(double fee) {
        // A new popup is built on each confirm and kept in payPopWindow so the success callback
        // can dismiss it.
        payPopWindow = new PayPopWindow(getActivity());
        PayWindowBean bean = new PayWindowBean();
        bean.setFee(fee);
        bean.setShowFee(true);
        payPopWindow.setPopData(bean);
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {

            @Override
            public void onClick(PayWindowBean bean, int pos, AbsListenerTag absListenerTag) {
                // Only the Two tag submits, using the password carried in the popup's bean; other
                // tags do nothing here.
                if (absListenerTag == AbsListenerTag.Two) {
                    if (getData() == null)
                        return;
                    if (repay) {
                        repay = false;
                        // The amount is sent as the field's current text, not as the parsed
                        // withdrawAmount.
                        payWithdraw(getData().getId(), mEt.getText().toString(), bean.getPassword());
                    }
                }
            }
        });
        payPopWindow.showAtLocation(mTv_insure.getRootView());
    }

    /**
     * 支付提现
     */
    private void payWithdraw(String id, String amount, String password) {
        ApiUtils.getUser().payWithdraw(id, amount, password, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // Success re-arms submission, closes the popup if it is still showing, and opens
                // the result screen.
                repay = true;
                if (payPopWindow != null && payPopWindow.isShowing())
                    payPopWindow.dismiss();
                IntentManage.getInstance().toPayResultActivity(3, "");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Error re-arms submission so the user can try again from the popup, which stays
                // open.
                repay = true;
                super.onError(call, response, e);
            }
        });
    }

}
