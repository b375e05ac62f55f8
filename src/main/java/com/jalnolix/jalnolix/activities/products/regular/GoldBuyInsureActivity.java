package com.jalnolix.jalnolix.activities.products.regular;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 黄金投保（稳健宝下单）：确认克重与金额，勾选协议后输入交易密码下单，再按订单状态进入支付结果
 */
public class GoldBuyInsureActivity extends BaseActivity<ProductDetailBean> {

    private TextView mTv_name, mTv_gram, mTv_price, mTv_amount, mTv_agreement;
    private CheckBox mCb_agreement;
    private PayPopWindow payPopWindow;
    /**
     * 规格克数 × 份数
     */
    private int gramVal;
    /**
     * 规格克数 × 单价 × 份数，与稳健宝详情页底部的金额一致
     */
    private double amountVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_buy_insure);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            setData((ProductDetailBean) mIntentData.getSerializableExtra("Data"));
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("确认订单");
        mTv_name = findViewByIdNoClick(R.id.activity_gold_buy_insure_name_tv);
        mTv_gram = findViewByIdNoClick(R.id.activity_gold_buy_insure_gram_tv);
        mTv_price = findViewByIdNoClick(R.id.activity_gold_buy_insure_price_tv);
        mTv_amount = findViewByIdNoClick(R.id.activity_gold_buy_insure_amount_tv);
        mCb_agreement = findViewByIdNoClick(R.id.activity_gold_buy_insure_agreement_cb);
        mTv_agreement = findViewById(R.id.activity_gold_buy_insure_agreement_tv);
        findViewById(R.id.activity_gold_buy_insure_buy_tv);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
            return;
        }
        int spec = TextUtils.isEmpty(getData().getSpecification()) ? 0 : Integer.parseInt(getData().getSpecification());
        gramVal = spec * getData().getGramNum();
        amountVal = spec * getData().getSellingPrice() * getData().getGramNum();
        mTv_name.setText(getData().getName());
        mTv_gram.setText(gramVal + "克");
        mTv_price.setText(NumberUtils.keepTwoDigits(getData().getSellingPrice()) + "元/克");
        mTv_amount.setText(NumberUtils.keepTwoDigits(amountVal) + "元");
        mTv_agreement.setText("《" + (TextUtils.isEmpty(getData().getProtocolName()) ? "产品协议" : getData().getProtocolName()) + "》");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_gold_buy_insure_agreement_tv:
                if (getData() != null) {
                    IntentManage.getInstance().toWebDetailActivity("cpxy", getData().getProtocolId());
                }
                break;
            case R.id.activity_gold_buy_insure_buy_tv:
                if (getData() == null) {
                    return;
                }
                if (!mCb_agreement.isChecked()) {
                    showToast("请勾选协议");
                    return;
                }
                // 没有设置交易密码时先去设置
                if (!IntentManage.getInstance().isBindPayPassword()) {
                    ViewUtils.showPayPasswordDialog();
                    return;
                }
                showPayPop();
                break;
        }
    }

    private void showPayPop() {
        payPopWindow = new PayPopWindow(getActivity());
        PayWindowBean bean = new PayWindowBean();
        bean.setPayPrice(amountVal);
        payPopWindow.setPopData(bean);
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean bean, int position, AbsListenerTag tag) {
                // Two 为输入完交易密码确认支付
                if (tag == AbsListenerTag.Two) {
                    productOrder(bean.getPassword());
                }
            }
        });
        payPopWindow.showAtLocation(mTv_amount.getRootView());
    }

    /**
     * 下单并用交易密码支付，返回订单号
     */
    private void productOrder(String payPassword) {
        ApiUtils.getProducts().productOrder(getData().getId(), NumberUtils.keepTwoDigits(amountVal), payPassword, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                queryOrderStatus(bean.getData());
            }
        });
    }

    /**
     * 查询订单支付状态："2" 支付成功，其余为处理中
     */
    private void queryOrderStatus(final String orderNo) {
        ApiUtils.getPay().queryOrderStatus(orderNo, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OrderStatusBean> bean, Call call, Response response) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                if (payPopWindow != null && payPopWindow.isShowing()) {
                    payPopWindow.dismiss();
                }
                if ("2".equals(bean.getData().getStatus())) {
                    IntentManage.getInstance().toPayResultActivity(6, orderNo);
                } else {
                    IntentManage.getInstance().toPayResultActivity(8, "");
                }
                finish();
            }
        });
    }
}
