/*
 * Shows the pay screen for one order, described by the PayIntentBean taken from the intent's
 * "Data" extra, and runs it through BasePayActivity's payment flow. requestData picks a loader by
 * mData's type (1 or 2). Both loaders fetch the order through getOrderDetails, set the amount and
 * countdown, and fill the details list; they differ only in labels and extra rows. When the pay
 * button is pressed, getPayData posts the ids and chosen pay type to commonPay and hands the reply
 * to the base class's pullUpPay. The base later calls paySuccess, which swaps to the success
 * layout, and the two success buttons then navigate according to the same type.
 */
package com.jalnolix.jalnolix.activities.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.order.CommonOrderDetailsBean;
import com.app.data.bean.params.CommonPayPostBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.pay.base.BasePayActivity;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.base.PayResultBean;
import com.jalnolix.jalnolix.fragments.pay.event.PaySuccessEvent;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.countdown.CountDownTextView;
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListBean;
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用支付
 */
public class CommonPayActivity extends BasePayActivity {
    /**
     * These views are assigned by CommonPayActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while the binding is alive.
     */
    @BindView(R.id.pay_count_down_view)
    CountDownTextView mCountView;
    @BindView(R.id.pay_need_pay_amount)
    TextView mNeedPayAmount;
    @BindView(R.id.mPayDetailsView)
    DetailsListView mPayDetailsView;
    @BindView(R.id.pay_layout)
    View mPayLayout;
    @BindView(R.id.pay_success_layout)
    View mPaySuccessLayout;
    @BindView(cn.zggold.gold.R.id.mOrderDetailsBtn2)
    TextView mOrderDetailsBtn2;

    @Override
    protected void initView() {
        // Hidden before super.initView so that only the pay layout is visible until
        // setSuccessLayout swaps the two.
        mPaySuccessLayout.setVisibility(View.GONE);
        super.initView();
    }

    @Override
    protected void requestData() {
        // Without intent data nothing is fetched, so the amount, the countdown and the details
        // list stay empty.
        if (mData == null) {
            return;
        }
        // Any type other than 1 or 2 sends no request at all.
        switch (mData.getType()) {
            case 1:
                getMallOrderDetails();
                break;
            case 2:
                getGoldOrderDetails();
                break;
        }
    }

    private void getMallOrderDetails() {
        ApiUtils.getPay().getOrderDetails(mData.getIds(), new JsonCallback<RequestBean<CommonOrderDetailsBean>>() {
            @Override
            public void onSuccess(RequestBean<CommonOrderDetailsBean> bean, Call call, Response response) {
                // The response is used only when checkRequestBean accepts it; otherwise the screen
                // is left unfilled.
                if (checkRequestBean(bean)) {
                    CommonOrderDetailsBean data = bean.getData();
                    setShowData(data.getPayAmount(), data.getStopPayTimeSecond());
                    // Rows appear in the order they are added: the formatted total with a divider
                    // line and head1 style, a copyable order number, and the total grams with "克"
                    // appended.
                    mPayDetailsView
                            .addItem(DetailsListBean.key("总计支付金额:").value(StringUtils.formatPrice(data.getPayAmount())).line().head1()).setTextColor(R.color.gray_6b)
                            .addItem(DetailsListBean.key("订单编号:").value(data.getOrderNo()).copy())
                            .addItem(DetailsListBean.key("总计租借金条:").value(data.getTotalGram() + "克"));
                }
            }
        });
    }

    private void getGoldOrderDetails() {
        ApiUtils.getPay().getOrderDetails(mData.getIds(), new JsonCallback<RequestBean<CommonOrderDetailsBean>>() {
            @Override
            public void onSuccess(RequestBean<CommonOrderDetailsBean> bean, Call call, Response response) {
                if (checkRequestBean(bean)) {
                    CommonOrderDetailsBean data = bean.getData();
                    setShowData(data.getPayAmount(), data.getStopPayTimeSecond());
                    // Uses the same first three rows as the mall loader with a different
                    // order-number label, then adds rows for the lease period and the settlement
                    // type.
                    mPayDetailsView
                            .addItem(DetailsListBean.key("总计支付金额:").value(StringUtils.formatPrice(data.getPayAmount())).line().head1()).setTextColor(R.color.gray_6b)
                            .addItem(DetailsListBean.key("黄金订单编号:").value(data.getOrderNo()).copy())
                            .addItem(DetailsListBean.key("总计租借金条:").value(data.getTotalGram() + "克"))
                            .addItem(DetailsListBean.key("租赁周期:").value(data.getLeaseTime()))
                            .addItem(DetailsListBean.key("租赁到期结算:").value(data.getCloseTypeName()));
                }
            }
        });
    }

    /**
     * Shows the amount through StringUtils.formatPrice and starts the countdown. When the
     * countdown ends, it toasts and disables and greys the pay button, so an expired order can no
     * longer start payment from this screen.
     */
    private void setShowData(String payAmount, long countDownMillis) {
        mNeedPayAmount.setText("需付款：" + StringUtils.formatPrice(payAmount));
        mCountView.startWithMillis(countDownMillis);
        mCountView.setOnChangeListener(new CountDownTextView.OnChangeListener() {
            @Override
            public void onEnd() {
                showToast("订单已失效");
                mPayBtn.setEnabled(false);
                mPayBtn.setBackgroundResource(R.color.gray_d7);
            }
        });
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // mData is set only when getIntentData() returns true; otherwise it stays null and
        // requestData returns early.
        if (getIntentData()) {
            mData = (PayIntentBean) getIntent().getSerializableExtra("Data");
        }
    }

    @Override
    protected String getIds() {
        // When no intent data is present, a toast is shown and an empty string is returned instead
        // of null.
        if (mData == null) {
            showToast("支付参数错误");
            return "";
        }
        return mData.getIds();
    }

    @Override
    protected void getPayData() {
        // mPayType is non-null here because the base pay-button listener returns before calling
        // getPayData when nothing is selected.
        CommonPayPostBean postBean = new CommonPayPostBean();
        postBean.setIds(getIds());
        postBean.setPayType(mPayType.getPayType());
        // pullUpPay runs only when both the reply and its data are non-null; any other reply
        // leaves the screen as it is.
        ApiUtils.getPay().commonPay(postBean, new DialogCallback<RequestBean<PayResultBean>>(this) {
            @Override
            public void onSuccess(RequestBean<PayResultBean> bean, Call call, Response response) {
                if(bean!=null&&bean.getData()!=null) {
                    pullUpPay(bean.getData());
                }
            }
        });
    }

    /**
     * Called from the base class's Alipay handler after a successful result. It switches the
     * layout, posts PaySuccessEvent to subscribers, and then toasts.
     */
    @Override
    protected void paySuccess() {
        //支付成功
        setSuccessLayout();
        onPostEvent(new PaySuccessEvent());
        showToast("支付成功");
        switch (mData.getType()) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    /**
     * A type other than 1 or 2 keeps the button's layout text.
     */
    private void setSuccessLayout() {
        mPayLayout.setVisibility(View.GONE);
        mPaySuccessLayout.setVisibility(View.VISIBLE);
        switch (mData.getType()) {
            case 1:
                mOrderDetailsBtn2.setText("去买金饰");
                break;
            case 2:
                mOrderDetailsBtn2.setText("赚租金");
                break;
        }
    }

    @OnClick({cn.zggold.gold.R.id.mOrderDetailsBtn2, cn.zggold.gold.R.id.mOrderDetailsBtn3})
    @Override
    public void onClick(View view) {
        // Both success-layout buttons share this handler and are told apart by view id. They are
        // wired by the binding's debounced listeners.
        switch (view.getId()) {
            case cn.zggold.gold.R.id.mOrderDetailsBtn2:
                backShopping();
                break;
            case cn.zggold.gold.R.id.mOrderDetailsBtn3:
                toOrderDetails();
                break;
        }
    }

    /**
     * Type 1 goes to ViewUtils.goHome and type 2 to goGoldInvestFragment, matching the label that
     * setSuccessLayout gave the button.
     */
    private void backShopping() {
        switch (mData.getType()) {
            case 1:
                ViewUtils.goHome();
                break;
            case 2:
                ViewUtils.goGoldInvestFragment();
                break;
        }
    }

    /**
     * Opens the order-details screen for the order's type, passing the same ids that were used for
     * payment.
     */
    private void toOrderDetails() {
        switch (mData.getType()) {
            case 1:
                IntentManage.getInstance().toMallOrderDetails(mData.getIds());
                break;
            case 2:
                IntentManage.getInstance().toGoldInvestmentOrderDetails(mData.getIds());
                break;
        }
    }
}
