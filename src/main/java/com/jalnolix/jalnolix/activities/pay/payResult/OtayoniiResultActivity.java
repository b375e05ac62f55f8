/*
 * Shows the details of one gift exchange record. The record id comes in the intent extra "Data"
 * and is sent to the coupon API's giftRecordDetail call. The returned bean is stored with setData
 * and drawn by onSetViewData. onCreate calls onSetViewData once before the reply arrives, while
 * getData() is still null, so that first pass does nothing and the real drawing happens in the
 * success callback. The gift type picks one of three texts: an in-app coupon notice, a redeem code
 * block built from card number and password, or a customer service phone message that dials when
 * tapped. Tapping the copy view rebuilds the code text and puts it on the clipboard.
 */
package com.jalnolix.jalnolix.activities.pay.payResult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.OtayoniiExchangeRecordsBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  礼品兑换详情
 * */
public class OtayoniiResultActivity extends BaseActivity<OtayoniiExchangeRecordsBean> {
    private TextView mTv_detail, mTv_code, mTv_order_number, mTv_time, mTv_amount;
    /**
     * Record id from the intent; when it is null or empty, onInitData sends no request and the
     * page stays unfilled.
     */
    private String numVal;
    private RelativeLayout mRl_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otayonii_result);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 初始化Intent
     */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            // The return_otayonii event is posted only when getIntentData() reports intent data,
            // and it is posted before the extra is read.
            onPostEvent(new EventModel("return_otayonii", "return_otayonii"));
            numVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("兑换详情");
        mTv_detail = findViewById(R.id.activity_otayonii_result_detail_tv);
        mTv_code = findViewById(R.id.activity_otayonii_result_code_tv);
        mTv_order_number = findViewById(R.id.activity_otayonii_result_order_number_tv);
        mTv_time = findViewById(R.id.activity_otayonii_result_time_tv);
        mTv_amount = findViewById(R.id.activity_otayonii_result_amount_tv);
        mRl_code = findViewById(R.id.activity_otayonii_result_code_rl);
        findViewById(R.id.activity_otayonii_result_copy_tv);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (!TextUtils.isEmpty(numVal)) {
            ApiUtils.getCoupon().giftRecordDetail(numVal, new JsonCallback<RequestBean<OtayoniiExchangeRecordsBean>>() {
                @Override
                public void onSuccess(RequestBean<OtayoniiExchangeRecordsBean> requestBean, Call call, Response response) {
                    // A reply with no bean or no data is ignored and the views keep whatever they
                    // showed before.
                    if (requestBean != null && requestBean.getData() != null) {
                        setData(requestBean.getData());
                        onSetViewData();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The first call, from onCreate, always returns here because the request has not answered
        // yet.
        if (getData() == null)
            return;
        mTv_order_number.setText(getData().getOrderNO());
        mTv_time.setText(getData().getAddTime());
        mTv_amount.setText(getData().getPayBeans() + "金豆");
        switch (getData().getGiftType()) {
            case 1:
                mTv_detail.setText("您已成功兑换" + getData().getGiftName() + "\n"
                        + "此优惠券仅限黄金守卫兽平台APP内使用");
                break;
            case 2:
                mTv_detail.setText("您已成功兑换" + getData().getGiftName() + "\n"
                        + "复制以下兑换码去对应APP内使用即可");
                mRl_code.setVisibility(View.VISIBLE);
                String code = "";
                // With a card number the code shows as two lines, card number then password;
                // without one it is the password alone.
                if (!TextUtils.isEmpty(getData().getCardNO())) {
                    code = getData().getCardNO() + "\n" + getData().getPassword();
                } else {
                    code += getData().getPassword();
                }
                mTv_code.setText(code);
                break;
            case 3:
                String content = "您已成功兑换" + getData().getGiftName() + "\n" + "请联系客服" + getString(R.string.customer_phone_num) + "获知礼品领取方式" + "\n" + "平台将通过线下将礼品发放给您";
                SpannableString spannableString = new SpannableString(content);
                Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS);
                // 为客服电话着色
                spannableString.setSpan(new ForegroundColorSpan(0xFF0078FF), content.length() - 35, content.length() - 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTv_detail.setText(spannableString);
                // The listener covers the whole detail text, so a tap anywhere on it dials the
                // customer_phone_num resource, not only a tap on the colored part.
                mTv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.doCallPhone(getString(R.string.customer_phone_num));
                    }
                });

                break;
        }

    }

    /**
     * 初始化单击事件
     */
    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Does nothing until the detail reply has set the data, then builds the same code string
        // as gift type 2 in onSetViewData.
        if (view.getId() == R.id.activity_otayonii_result_copy_tv) {
            if (getData() == null)
                return;
            String code = "";
            if (!TextUtils.isEmpty(getData().getCardNO())) {
                code = getData().getCardNO() + "\n" + getData().getPassword();
            } else {
                code += getData().getPassword();
            }
            mTv_code.setText(code);
            copyToClipboard(code);
        }
    }

    private void copyToClipboard(String value) {
        // An empty code is not copied and no toast is shown.
        if (TextUtils.isEmpty(value))
            return;
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is used both as the clip label and as the clip text.
        cmb.setPrimaryClip(ClipData.newPlainText(value, value));
        ToastUtils.showCenter("复制成功");
    }
}
