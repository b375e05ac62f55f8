/*
 * Lets the user enter a gold weight to sell and checks it before moving on. onInitData sends two
 * separate requests: one for the current price, which falls back to GlobalConstant.goldPrice, and
 * one for the sellable weight, which is written into mTv_total_gram. The text watcher reads that
 * TextView as the upper limit. The next-step button therefore stays disabled until the sellable
 * weight has arrived and the input is above zero and not above it. Pressing next disables the
 * button and asks the server to calculate the order; on success it moves on to the order screen
 * with the entered weight. A "return_sell_gold" event finishes this screen.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.SellGoldDetailBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.GlobalConstant;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出售黄金
 */
public class SellGoldActivity extends BaseActivity {
    private TextView mTv_current_price, mTv_total_gram, mTv_next_step;
    private EditTextWithDelete mEt_gram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_gold);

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

        addTitleBar("出售黄金");

        mTv_current_price = (TextView) findViewById(R.id.activity_product_regular_title_price_tv);
        mTv_total_gram = (TextView) findViewById(R.id.activity_sell_gold_total_gram_tv);
        mTv_next_step = (TextView) findViewById(R.id.include_bottom_next_step_tv);
        mEt_gram = (EditTextWithDelete) findViewById(R.id.activity_sell_gold_et);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        getCurrentPrice();
        viewUsableAmount();

    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard for the weight field each time the screen resumes, with the input
        // type set to decimal numbers.
        ViewUtils.showKeyBoard(mEt_gram, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        mEt_gram.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The checks run in order, and the first one that fails disables the button and
                // stops. They are: empty input, limit not loaded yet, input bigger than the limit,
                // and input not bigger than "0".
                if (TextUtils.isEmpty(editable.toString())) {
                    mTv_next_step.setEnabled(false);
                    return;
                }

                // The limit text is set only by viewUsableAmount's reply. Until then no amount is
                // accepted, and if the reply carries no data the button stays disabled.
                if (TextUtils.isEmpty(mTv_total_gram.getText().toString())) {
                    mTv_next_step.setEnabled(false);
                    return;
                }

                if (NumberUtils.isBiggerFirst(editable.toString(), mTv_total_gram.getText().toString())) {
                    mTv_next_step.setEnabled(false);
                    return;
                }

                // The button is enabled only when isBiggerFirst(input, "0") is true, so an input
                // of zero is rejected.
                if (!NumberUtils.isBiggerFirst(editable.toString(), "0")) {
                    mTv_next_step.setEnabled(false);
                    return;
                }

                mTv_next_step.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.include_bottom_next_step_tv://下一步
                if (TextUtils.isEmpty(mEt_gram.getText().toString())) {
                    return;
                }
                // The button is disabled before the request so a second tap cannot send another
                // calculation while one is pending. Both the success and the error callback enable
                // it again.
                mTv_next_step.setEnabled(false);

                sellGoldCalculate(mEt_gram.getText().toString());

                break;
        }
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);

        if (null == event) {
            return;
        }

        // Any screen can post this event to close the sell flow; finish is skipped if the activity
        // is already finishing.
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("return_sell_gold")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * 实时金价
     */
    private void getCurrentPrice() {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                // The cached global price is used only when the reply has no price. If both are
                // empty, the price view keeps its layout text.
                if (null != requestBean && !TextUtils.isEmpty(requestBean.getData())) {
                    ViewUtils.setCurrentPriceRed28toBlack18(mTv_current_price, requestBean.getData());
                } else {
                    if (!TextUtils.isEmpty(GlobalConstant.goldPrice)) {
                        ViewUtils.setCurrentPriceRed28toBlack18(mTv_current_price, GlobalConstant.goldPrice);
                    }
                }
            }
        });
    }

    /**
     * 可出售黄金克重
     */
    private void viewUsableAmount() {
        ApiUtils.getmAssets().viewUsableAmount(new JsonCallback<RequestBean<BigDecimal>>() {
            @Override
            public void onSuccess(RequestBean<BigDecimal> requestBean, Call call, Response response) {
                if (requestBean != null && requestBean.getData() != null) {
                    // This formatted text becomes the upper bound that the text watcher compares
                    // the input against.
                    mTv_total_gram.setText(NumberUtils.keepFiveDigits(requestBean.getData()));
                }
            }
        });
    }

    /**
     * 订单计算
     */
    private void sellGoldCalculate(String weightVal) {
        ApiUtils.getmAssets().sellGoldCalculate(weightVal, new JsonCallback<RequestBean<SellGoldDetailBean>>() {
            @Override
            public void onSuccess(RequestBean<SellGoldDetailBean> requestBean, Call call, Response response) {
                // The button is enabled again before the data check, so the user can retry even
                // when the reply is empty.
                mTv_next_step.setEnabled(true);
                if (requestBean != null && requestBean.getData() != null) {
                    // The calculation result is not passed on. Only the entered weight, formatted
                    // by keepFiveDigits, goes to IntentManage.
                    IntentManage.getInstance().toSellGoldOrderActivity(NumberUtils.keepFiveDigits(mEt_gram.getText().toString()));
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mTv_next_step.setEnabled(true);
            }
        });
    }
}
