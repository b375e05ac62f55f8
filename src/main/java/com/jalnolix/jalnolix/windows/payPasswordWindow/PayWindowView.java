/*
 * Shows a payment password popup. setData fills in the price, fee, bank card and balance from the
 * bean. Keyboard presses edit a PayEditText. When that input reports it is finished, the text is
 * stored on the bean and, if it is a valid pay password, reported as tag Two. Taps on the three
 * background strips report Cancel, the container and the close icon report Default, and the forget
 * link reports One and opens the identity verification screen.
 */
package com.jalnolix.jalnolix.windows.payPasswordWindow;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.password.Keyboard;
import com.app.framework.widget.password.PayEditText;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * FileName: PayWindowView
 */
public class PayWindowView extends AbsView<AbsListenerTag, PayWindowBean> {


    private PayEditText mEditText;
    private Keyboard mKeyboard;
    /**
     * Holds the last completed entry; it is also written to the bean.
     */
    public String passWord;
    private TextView mTv_fee, mTv_price, mTv_forget, mTv_bank_name, mTv_account;
    private RelativeLayout mRl_bank;

    public PayWindowView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_pay_password;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_pay_password_container);
        findViewByIdOnClick(R.id.window_pay_password_cancel_iv);
        mTv_forget = (TextView) findViewByIdOnClick(R.id.window_pay_password_forget_tv);
        findViewByIdOnClick(R.id.window_pay_password_bg_top_tv);
        findViewByIdOnClick(R.id.window_pay_password_bg_left_tv);
        findViewByIdOnClick(R.id.window_pay_password_bg_right_tv);
        findViewByIdOnClick(R.id.window_pay_password_container_ll);

        mEditText = (PayEditText) findViewByIdOnClick(R.id.window_pay_password_et);


        mKeyboard = (Keyboard) findViewByIdOnClick(R.id.kv_pay);
        mKeyboard.setKeyboardKeys(KEY);
        mTv_fee = (TextView) findViewByIdNoClick(R.id.window_pay_password_fee_tv);
        mTv_price = (TextView) findViewByIdOnClick(R.id.window_pay_password_price_tv);
        mTv_bank_name = (TextView) findViewByIdOnClick(R.id.window_pay_password_bank_name);
        mTv_account = (TextView) findViewByIdOnClick(R.id.window_pay_password_account_tv);
        mRl_bank = (RelativeLayout) findViewByIdOnClick(R.id.window_pay_password_bank_rl);
        TextViewUtils.setMoveStyle(mTv_forget, "忘记密码？找回密码继续支付吧", 0xff0078ff, 5, 9);
    }

    /**
     * Keyboard index maps to label: 0–8 are "1"–"9", 9 clears, 10 is "0", 11 deletes.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8",
            "9", "清空", "0", "<<"};

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(PayWindowBean data, int position) {
        super.setData(data, position);
        if (data == null)
            return;
        // A price of exactly 0.0 leaves the price line in its layout state.
        if (data.getPayPrice() != 0.0) {
            mTv_price.setVisibility(View.VISIBLE);
            mTv_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getPayPrice()));
        }
        //显示手续费
        if (data.isShowFee()) {
            mTv_fee.setVisibility(View.VISIBLE);
            mTv_fee.setText("服务手续费： " + StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getFee()));
        }
        if (data.getBankBean() != null) {
            mRl_bank.setVisibility(View.VISIBLE);
            // An account of -1 skips the balance line; otherwise its colour and weight reflect
            // whether the balance covers the price. For example, price 120 and account 100 show
            // the amount with "金额不足" in grey normal text.
            if (data.getAccount() != -1) {
                if (data.getPayPrice() > data.getAccount()) {
                    mTv_account.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getAccount()) + "金额不足");
                    mTv_account.setTextColor(0xff999999);
                    mTv_account.setTypeface(mTv_account.getTypeface(), Typeface.NORMAL);
                } else {
                    mTv_account.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getAccount()));
                    mTv_account.setTextColor(0xff333333);
                    mTv_account.setTypeface(mTv_account.getTypeface(), Typeface.BOLD);
                }
            }
            String cardNo = data.getBankBean().getCardNo();
            // Card numbers longer than 4 characters are cut to their last four, e.g. "6222001234"
            // becomes "1234". Shorter or empty numbers are shown as they are.
            if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 4) {
                cardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
            }
            mTv_bank_name.setText(data.getBankBean().getBankName() + "(尾号" + cardNo + ")");
        }


    }

    @Override
    protected void onClickView() {
        mKeyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Indices 0–8 and 10 are the digit keys.
                if (position < 11 && position != 9) {
                    mEditText.add(value);
                } else if (position == 9) {//清空
                    mEditText.clear();
                } else if (position == 11) {//删除键
                    mEditText.remove();
                }
            }
        });
        mEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String content) {
                // The password is written to the bean before validation, so even a rejected entry
                // stays on the bean. Only a valid one reaches the popup as tag Two.
                passWord = mEditText.getText();
                getData().setPassword(passWord);
                if (!InputDecision.isPayPassword(passWord)) {
                    ToastUtils.showNoticeToast("请输入正确交易密码");
                    return;
                }
                onTagDataClick(mData, mPosition, AbsListenerTag.Two);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_pay_password_bg_top_tv:
            case R.id.window_pay_password_bg_left_tv:
            case R.id.window_pay_password_bg_right_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
            case R.id.window_pay_password_container:
            case R.id.window_pay_password_cancel_iv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
            case R.id.window_pay_password_forget_tv:
                // The tag goes out first, then the verification screen opens whatever the popup
                // decides about closing.
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                IntentManage.getInstance().toVerificationIDActivity();
                break;
        }
    }
}
