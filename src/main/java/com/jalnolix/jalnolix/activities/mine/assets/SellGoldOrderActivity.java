/*
 * Confirms a gold sale for a weight passed in the intent. onInitIntent reads the weight from the
 * "Data" extra. If that weight is not empty, onInitData sends two requests: the server's order
 * calculation, which is stored with setData and drawn by onSetViewData, and the sell-fee and
 * daily-limit rules, which are written as numbered text lines. The confirm button opens a
 * pay-password window. Confirming with tag Two sells the weight from the stored calculation using
 * the entered password. On success the window closes and the app goes to the mine page. A
 * "return_sell_gold" event finishes the screen.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.SellGoldDetailBean;
import com.app.data.bean.api.mine.FeeBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单
 */
public class SellGoldOrderActivity extends BaseActivity<SellGoldDetailBean> {
    private TextView mTv_order, mTv_gram, mTv_price, mTv_fee_limit, mTv_gram_limit, mTv_service_charge, mTv_actual_account;
    /**
     * A new window is made on each confirm tap. It is kept as a field so sellGold's success
     * callback can dismiss it.
     */
    private PayPopWindow payPopWindow;//支付密码

    /**
     * Weight string from the intent. If it is null or empty, no calculation or fee request is
     * sent.
     */
    private String weightVal;//出售克重

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_gold_order);

        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();

        // weightVal is read only when getIntentData returns true; otherwise it stays null.
        if (getIntentData()) {
            weightVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        addTitleBar("出售黄金");

        mTv_order = (TextView) findViewById(R.id.include_bottom_next_step_tv);
        mTv_order.setText("确认出售");

        mTv_gram = (TextView) findViewById(R.id.activity_sell_gold_order_gram_tv);
        mTv_price = (TextView) findViewById(R.id.activity_sell_gold_order_price_tv);
        mTv_fee_limit = (TextView) findViewById(R.id.activity_sell_gold_fee_limit_tv);
        mTv_gram_limit = (TextView) findViewById(R.id.activity_sell_gold_gram_limit_tv);
        mTv_service_charge = (TextView) findViewById(R.id.activity_sell_gold_order_service_charge_tv);
        mTv_actual_account = (TextView) findViewById(R.id.activity_sell_gold_order_actual_account_tv);

    }

    @Override
    public void onInitData() {
        super.onInitData();

        if (!TextUtils.isEmpty(weightVal)) {
            sellGoldCalculate();
            findFee();
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        // onCreate calls this before any reply has arrived, so this early return keeps the labels
        // at their layout values. sellGoldCalculate's callback calls it again once data is stored.
        if (getData() == null) {
            return;
        }

        mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getWeight()) + "克");
        mTv_price.setText(NumberUtils.keepTwoDigits(getData().getGoldPrice()) + "元");
        mTv_service_charge.setText(NumberUtils.keepTwoDigits(getData().getFee()) + "元");
        mTv_actual_account.setText(NumberUtils.keepTwoDigits(getData().getActualAmount()) + "元");
        // The confirm button is enabled here, only after a calculation has been stored and shown.
        mTv_order.setEnabled(true);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.include_bottom_next_step_tv://确认出售
                payPopWindow = new PayPopWindow(getActivity());
                payPopWindow.setPopData(new PayWindowBean());
                payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
                    @Override
                    public void onClick(PayWindowBean data, int position, AbsListenerTag absListenerTag) {
                        // Only tag Two starts the sale; every other tag from the window is
                        // ignored.
                        if (absListenerTag == AbsListenerTag.Two) {
                            if (null != data) {
                                // The weight sent is the one from the server's calculation,
                                // formatted by keepFiveDigits, not the raw intent string.
                                sellGold(NumberUtils.keepFiveDigits(getData().getWeight()), data.getPassword());
                            }
                        }
                    }
                });
                payPopWindow.showAtLocation(mTv_order.getRootView());
                break;
        }
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);

        if (null == event) {
            return;
        }

        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("return_sell_gold")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * 订单计算
     */
    private void sellGoldCalculate() {
        ApiUtils.getmAssets().sellGoldCalculate(weightVal, new DialogCallback<RequestBean<SellGoldDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<SellGoldDetailBean> requestBean, Call call, Response response) {
                if (requestBean != null && requestBean.getData() != null) {
                    // The stored bean is read by onSetViewData and by the confirm handler's
                    // sellGold call.
                    setData(requestBean.getData());
                    onSetViewData();
                }
            }
        });
    }

    /**
     * 出售黄金
     */
    private void sellGold(String weightVal, String password) {
        ApiUtils.getmAssets().sellGold(weightVal, password, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                // The window is dismissed only if it is still showing, and then the app moves to
                // the mine page. On error only the base handler runs and the window stays open.
                if (null != payPopWindow && payPopWindow.isShowing()) {
                    payPopWindow.dismiss();
                }
                ViewUtils.goMineFragment();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 卖金手续费及限额说明
     */
    private void findFee() {
        // The "sellGold" key selects which fee and limit settings are returned.
        ApiUtils.getProducts().findFee("sellGold", new JsonCallback<RequestBean<FeeBean>>() {
            @Override
            public void onSuccess(RequestBean<FeeBean> requestBean, Call call, Response response) {
                if (requestBean != null && requestBean.getData() != null) {
                    FeeBean fee = requestBean.getData();

                    //是否开启手续费
                    if (fee.getIsFee() == 0) {
                        mTv_fee_limit.setVisibility(View.GONE);
                        if (fee.getSellMaxGramPerDay() == 0) {
                            mTv_gram_limit.setText("1、每人每天累计卖出黄金无限制。");
                        } else {
                            mTv_gram_limit.setText("1、每人每日累计可卖出" + fee.getSellMaxGramPerDay() + "克黄金。");
                        }
                        return;
                    } else {
                        if (fee.getSellMaxGramPerDay() == 0) {
                            mTv_gram_limit.setText("2、每人每天累计卖出黄金无限制。");
                        } else {
                            mTv_gram_limit.setText("2、每人每日累计可卖出" + fee.getSellMaxGramPerDay() + "克黄金。");
                        }
                    }

                    //收费方式
                    switch (fee.getFeeWay()) {
                        case 0: //按克收取
                            if (fee.getBeforeAmount() == 0) {
                                mTv_fee_limit.setText("1、卖金手续费每" + StringUtils.getFeePeriod(fee.getFeePeriod()) + "免费卖金为"
                                        + fee.getBeforeNum() + "笔，之后平台将收取每笔"
                                        + NumberUtils.keepTwoDigits(fee.getAfterAmount()) + "元/克的卖金手续费，不足1克，按1克计算");
                            } else {
                                mTv_fee_limit.setText("1、卖金手续费每" + StringUtils.getFeePeriod(fee.getFeePeriod()) + "前"
                                        + fee.getBeforeNum() + "笔收取每笔"
                                        + NumberUtils.keepTwoDigits(fee.getBeforeAmount()) + "元/克，之后每笔收取"
                                        + NumberUtils.keepTwoDigits(fee.getAfterAmount()) + "元/克的卖金手续费，不足1克，按1克计算");
                            }
                            break;
                        case 1: //按比例收取
                            if (fee.getBeforeAmount() == 0) {
                                mTv_fee_limit.setText("1、卖金手续费每" + StringUtils.getFeePeriod(fee.getFeePeriod()) + "免费卖金为"
                                        + fee.getBeforeNum() + "笔，之后平台将收取每笔"
                                        + NumberUtils.keepTwoDigits(fee.getAfterAmount()) + "‰的卖金手续费");
                            } else {
                                mTv_fee_limit.setText("1、卖金手续费每" + StringUtils.getFeePeriod(fee.getFeePeriod()) + "前"
                                        + fee.getBeforeNum() + "笔收取每笔"
                                        + NumberUtils.keepTwoDigits(fee.getBeforeAmount()) + "‰，之后每笔收取每笔"
                                        + NumberUtils.keepTwoDigits(fee.getAfterAmount()) + "‰的卖金手续费");
                            }

                            break;
                    }
                } else {
                    mTv_gram_limit.setText("1、每人每天累计卖出黄金无限制。");
                    mTv_fee_limit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
