/*
 * Shows a pending gold order for payment: it loads the order detail by the id passed in the
 * intent, fills in price, weight, leaseback and discount rows, runs a payment countdown and sends
 * the buyer to an H5 payment page. onCreate reads the intent, binds views, starts balance and
 * bank-card queries, and makes a first onSetViewData call that returns early because no detail is
 * loaded yet. Each onResume calls payTbillDetail, which stores the bean with setData and re-runs
 * onSetViewData; that call also fires the discount and contract requests. A buy tap goes through
 * toPay to commonPayRequest and then to the web payment activity. When the countdown ends, or the
 * server reports no seconds left, a dialog that cannot be cancelled closes the page.
 */
package com.jalnolix.jalnolix.activities.pay.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.bill.LeasebackAgreement;
import com.app.data.bean.api.coupon.CouponLimitItemBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.ladingBill.ContractBean;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.TimeTextView;
import com.jalnolix.jalnolix.windows.noticePop.NoticeOrderDialog;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单支付页面，含回租信息
 */
public class RegularOrderActivity extends BaseActivity<BillDetailBean> {

    /**
     * Countdown in the page body. mTv_title_time below runs the same countdown in the title bar;
     * both get the same milliseconds in onSetViewData and are both stopped in onPause.
     */
    private TimeTextView mTv_time;
    private TextView mTv_time_limit;
    private TextView mTv_gold_price;
    private TextView mTv_name;
    private TextView mTv_sell_gram;
    private TextView mTv_num;
    private TextView mTv_gram;
    private TextView mTv_price;
    private TextView mTv_need_price;
    private TextView mTv_otayonii;
    private TextView mTv_privilege;
    private RelativeLayout mLl_otayonii;
    private RelativeLayout mLl_discount;
    private RelativeLayout mLl_privilege;
    private TextView mTv_discount;
    private LinearLayout mLl_lease;
    private LinearLayout mLl_lease_info;
    private LinearLayout mLl_pay_info;

    private RelativeLayout mRl_lease_rewards;
    private RelativeLayout mRl_coupon_discount;
    private RelativeLayout mRl_pay_bonus;
    private TextView mTv_lease_info;
    private TextView mTv_pay_info_coupon;
    private TextView mTv_lease_rewards;
    private TextView mTv_lease_start;
    private TextView mTv_lease_limit;
    private TextView mTv_lease_end;
    private TextView mTv_coupon_discount;
    private TextView mTv_pay_bonus;
    private TextView mTv_buy;

    /**
     * Order id from the "Data" extra. While it is null or empty, onResume never loads the detail
     * and the page stays without data.
     */
    private String idVal;

    private TextView mTv_title_name;
    private TimeTextView mTv_title_time;
    private LinearLayout mLl_title_time;

    private TextView mTv_pay_price;
    private TextView mTv_rewards;

    private TextView mTv_order_agreement;
    private TextView mTv_contract_agreement;
    private CheckBox mCb_agreement;

    private EmptyView emptyView;
    /**
     * From the "Type" extra, default 0. A value of 8 switches the title text to the pending-detail
     * wording. A value of 6 makes "confirm leave" in the back dialog open the unpaid bill list
     * before finishing.
     */
    private int type;
    private NestedScrollView mSc;

    /**
     * Holds the contract's preview URL, not an id. The agreement link does nothing until
     * queryArticle fills it.
     */
    private String protocolIdVal;

    /**
     * Order matters here: onInitIntent runs before onInitView because the title text depends on
     * type. The onSetViewData call here finds getData() null, so it only hides the empty view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_order);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // The extras are read only when getIntentData returns true. Otherwise idVal stays null and
        // type stays 0.
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Data");
            type = mIntentData.getIntExtra("Type", 0);
        }
    }


    @Override
    public void onInitView() {
        super.onInitView();
        mTv_title_time = findViewByIdNoClick(R.id.activity_order_pay_title_time_tv);
        mTv_title_name = findViewByIdNoClick(R.id.activity_order_pay_title_name_tv);
        mLl_title_time = findViewByIdNoClick(R.id.activity_order_pay_title_time_ll);
        // 绑定点击
        findViewById(R.id.activity_order_pay_title_back_tv);
        // type is already set because onInitIntent ran first. The scroll listener in onInitClick
        // applies the same rule when it restores the title.
        if (type == 8) {
            mTv_title_name.setText("待支付详情");
        } else {
            mTv_title_name.setText("支付订单");
        }

        emptyView = findViewById(R.id.include_empty_view);
        mTv_time = findViewByIdNoClick(R.id.activity_order_pay_time_tv);
        mTv_time_limit = findViewByIdNoClick(R.id.activity_order_pay_time_limit_tv);
        mTv_gold_price = findViewById(R.id.activity_order_pay_buy_price_tv);
        mTv_name = findViewById(R.id.activity_order_pay_title_tv);
        mTv_sell_gram = findViewById(R.id.activity_order_pay_sell_gram_tv);
        mTv_num = findViewById(R.id.activity_order_pay_num_tv);
        mTv_pay_info_coupon = findViewByIdNoClick(R.id.activity_order_pay_info_coupon_tv);

        mLl_pay_info = findViewById(R.id.activity_order_pay_info_ll);
        mLl_otayonii = findViewById(R.id.activity_order_pay_otayonii_rl);
        mTv_otayonii = findViewById(R.id.activity_order_pay_otayonii_tv);
        mLl_privilege = findViewById(R.id.activity_order_pay_privilege_ll);
        mTv_privilege = findViewById(R.id.activity_order_pay_privilege_tv);
        mLl_discount = findViewById(R.id.activity_order_pay_discount_ll);
        mTv_discount = findViewById(R.id.activity_order_pay_discount_tv);
        mTv_gram = findViewById(R.id.activity_order_pay_gram_tv);
        mTv_price = findViewById(R.id.activity_order_pay_price_tv);
        mTv_need_price = findViewById(R.id.activity_order_need_price_tv);

        // 绑定点击
        findViewById(R.id.activity_order_pay_info_rl);
        findViewById(R.id.activity_order_pay_lease_info_rl);

        mLl_lease = findViewById(R.id.activity_order_pay_lease_ll);
        mTv_lease_info = findViewByIdNoClick(R.id.activity_order_pay_lease_info_tv);
        mLl_lease_info = findViewById(R.id.activity_order_pay_lease_info_ll);
        mRl_lease_rewards = findViewById(R.id.activity_order_pay_lease_rewards_rl);
        mTv_lease_rewards = findViewById(R.id.activity_order_pay_lease_rewards_tv);
        mTv_lease_start = findViewById(R.id.activity_order_pay_lease_start_tv);
        mTv_lease_limit = findViewById(R.id.activity_order_pay_lease_limit_tv);
        mTv_lease_end = findViewById(R.id.activity_order_pay_lease_end_tv);
        mTv_coupon_discount = findViewById(R.id.activity_order_pay_lease_coupon_discount_tv);
        mRl_coupon_discount = findViewById(R.id.activity_order_pay_lease_coupon_discount_rl);

        mTv_order_agreement = findViewById(R.id.activity_regular_order_agreement_tv);
        mTv_contract_agreement = findViewById(R.id.activity_regular_order_contract_agreement_tv);
        mCb_agreement = findViewById(R.id.activity_regular_order_agreement_cb);
        // The agreement starts ticked. The buy case in onClick refuses to pay, with a toast, once
        // the user unticks it.
        mCb_agreement.setChecked(true);
        mTv_pay_price = findViewById(R.id.include_gold_pay_price_tv);
        mTv_rewards = findViewById(R.id.include_gold_pay_rewards_tv);

        mRl_pay_bonus = findViewById(R.id.activity_order_pay_bonus_ll);
        mTv_pay_bonus = findViewById(R.id.activity_order_pay_bonus_tv);


        mTv_buy = findViewById(R.id.include_gold_pay_buy_tv);

        mSc = findViewByIdNoClick(R.id.activity_order_pay_sc);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both requests run once per activity creation, not on every resume. Their results sit in
        // fields that the pay popup reads, and a failed request leaves that field null.
        getAccountBalance();
        queryMemberBankCard();
    }

    /**
     * Usable balance kept as a string. When it is null or empty, showPayPop passes -1 as the
     * account amount.
     */
    private String accountBalanceVal;

    /**
     * 获取用户账户余额
     */
    private void getAccountBalance() {
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    accountBalanceVal = bean.getData().getUsableAmount();
                }
            }
        });

    }

    /**
     * Null until queryMemberBankCard succeeds; an error leaves it null.
     */
    private BankBean bankBean;

    private void queryMemberBankCard() {
        ApiUtils.getUser().queryMemberBankCard(new JsonCallback<RequestBean<BankBean>>() {
            @Override
            public void onSuccess(RequestBean<BankBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    bankBean = bean.getData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail reloads on every resume, so coming back from the web payment page or another
        // screen shows the current amounts and a fresh countdown. The empty view's retry also
        // calls onResume directly to reload the same id.
        if (!TextUtils.isEmpty(idVal)) {
            payTbillDetail(idVal);

        }
    }


    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The empty view is hidden before the null check, so a successful reload after a network
        // error clears the error state.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        // This is null on the first call from onCreate, before payTbillDetail has delivered a
        // bean.
        if (getData() == null) {
            return;
        }
        mTv_gold_price.setText(NumberUtils.keepTwoDigits(getData().getGoldPrice()) + "元/克");
        mTv_name.setText("" + getData().getProductName());
        mTv_sell_gram.setText(NumberUtils.keepFiveDigits(getData().getTotalGram()) + "克");
        mTv_num.setText(getData().getPortion() + "件");

        mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getPayGram()) + "克");

        mTv_price.setText(NumberUtils.keepTwoDigits(getData().getTotalAmount()) + "元");

        mTv_need_price.setText(NumberUtils.keepTwoDigits(getData().getPayAmount()) + "元");

        mTv_pay_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(getData().getPayAmount()) + "元");
        mTv_rewards.setText("奖励 " + StringUtils.getRMB() + NumberUtils.keepTwoDigits(getData().getLeasebackIncomeAmount()));
        mTv_time_limit.setText("锁定时间为" + getData().getUnpaidTimeMinute() + "分钟请在结束前完成支付。");
        String info = "";
        // The saving label shows only when total minus pay differs from the string "0.00". For
        // example, total 500.00 and pay 480.00 gives "已为您优惠20.00元"; equal amounts leave the label
        // empty.
        if (!NumberUtils.subtractNum(getData().getTotalAmount(), getData().getPayAmount()).equals("0.00")) {
            info = "已为您优惠" + NumberUtils.subtractNum(getData().getTotalAmount(), getData().getPayAmount()) + "元";
        }
        // This is the same icon onClick uses while the pay-info panel is collapsed. Each reload
        // therefore shows the collapsed arrow, whatever the panel's current visibility.
        TextViewUtils.setCompoundDrawables(mTv_pay_info_coupon, R.mipmap.xiaoxi_xialax_icon, info, ViewLocation.right);
        // Leaseback rows are filled only when leaseback days are positive; otherwise mLl_lease
        // keeps whatever visibility it already has.
        if (getData().getLeasebackDays() > 0) {
            mLl_lease.setVisibility(View.VISIBLE);
            mTv_lease_start.setText(getData().getLeasebackStartTime());
            mTv_lease_limit.setText(getData().getLeasebackDays() + "天");
            mTv_lease_end.setText(getData().getLeasebackEndTime());

            String val = "";
            // Income type 1 is shown in yuan with two decimals, type 2 in 金豆 with no decimals. Any
            // other type, or a zero amount, leaves the label text untouched.
            if (getData().getLeasebackIncomeType() == 1) {
                if (getData().getLeasebackIncomeAmount() > 0) {
                    val = "回租奖励" + NumberUtils.keepTwoDigits(getData().getLeasebackIncomeAmount()) + "元";
                    TextViewUtils.setCompoundDrawables(mTv_lease_info, R.mipmap.xiaoxi_xialax_icon, val, ViewLocation.right);
                }
            } else if (getData().getLeasebackIncomeType() == 2) {
                if (getData().getLeasebackIncomeBeans() > 0) {
                    val = "回租奖励" + NumberUtils.keepNoDigits(getData().getLeasebackIncomeBeans()) + "金豆";
                    TextViewUtils.setCompoundDrawables(mTv_lease_info, R.mipmap.xiaoxi_xialax_icon, val, ViewLocation.right);
                }
            }

            mTv_lease_rewards.setText(NumberUtils.keepTwoDigits(getData().getLeasebackGoldGiveGoldAmount()) + "元");
            // The bonus row is only ever made visible here, never hidden. Once shown it stays
            // shown across reloads.
            if (getData().getLeasebackCouponAwardAmount() > 0) {
                mRl_pay_bonus.setVisibility(View.VISIBLE);
                mTv_pay_bonus.setText(NumberUtils.keepTwoDigits(getData().getLeasebackCouponAwardAmount()) + "元");
            }

            String discount = "";
            // Discount type 1 is shown in yuan and type 3 in 金豆. Any other type still shows the
            // row, but with an empty string.
            if (getData().getLeasebackDiscountAmount() > 0) {
                if (getData().getLeasebackDiscountAmountType() == 1) {
                    discount = NumberUtils.keepTwoDigits(getData().getLeasebackDiscountAmount()) + "元";
                } else if (getData().getLeasebackDiscountAmountType() == 3) {
                    discount = NumberUtils.keepNoDigits(getData().getLeasebackDiscountAmount()) + "金豆";
                }
                mRl_coupon_discount.setVisibility(View.VISIBLE);
                mTv_coupon_discount.setText(discount);
            }

        }

        // These calls, and queryArticle below, send network requests each time onSetViewData runs,
        // which means on every resume.
        tbillDiscount();
        setCoupon();

        //查询合同
        queryArticle();
        //如果结束时间是0    显示交易已超时
        if (getData().getStopPayTimeSecond() == 0) {
            // The isFinishing check avoids showing a dialog on an activity that is already
            // closing.
            if (!isFinishing()) {
                new MyBuilder1Image1Text2Btn(getActivity()) {
                    @Override
                    public MyBuilder1Image1Text2BtnData setItemData() {
                        MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                        data.myResId = -1;
                        data.myContent = "交易已超时，请重新购买";
                        data.myOk = "我知道了";
                        data.OKSize = 14;
                        data.cancelColor = 0xff666666;
                        data.contentSize = 16;
                        data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
                        data.isWebData = false;
                        return data;
                    }
                }.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(null).setCancelable(false).create().show();

            }
        } else {
            //设置倒计时时间，这边是从后台读取到的秒数
            mTv_time.setTimes(getData().getStopPayTimeSecond() * 1000);
            mTv_title_time.setTimes(getData().getStopPayTimeSecond() * 1000);

        }
    }


    /**
     * Shows the otayonii row with five decimals and a gram unit when the bean gram is positive;
     * otherwise hides it, so a reload also clears a stale value.
     */
    private void setCoupon() {
        if (getData().getBeanGram() > 0) {
            mLl_otayonii.setVisibility(View.VISIBLE);
            mTv_otayonii.setText(NumberUtils.keepFiveDigits(getData().getBeanGram()) + "克");
        } else {
            mLl_otayonii.setVisibility(View.GONE);
        }
    }


    @Override
    public void onInitClick() {
        super.onInitClick();
        // Once the scroll passes 40 (converted by ScreenUtil.dip2px), the title text is swapped
        // for the title-bar countdown. Scrolling back above that point restores the title text.
        mSc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > (ScreenUtil.dip2px(getContext(), 40))) {
                    mTv_title_name.setVisibility(View.GONE);
                    mLl_title_time.setVisibility(View.VISIBLE);
                } else {
                    mTv_title_name.setVisibility(View.VISIBLE);
                    mLl_title_time.setVisibility(View.GONE);
                    // This resets the text with the same type rule as onInitView, so the title
                    // matches the initial state.
                    if (type == 8) {
                        mTv_title_name.setText("待支付详情");
                    } else {
                        mTv_title_name.setText("支付订单");
                    }

                }
            }
        });

        // Only the body timer has a finish listener; the title-bar timer runs alongside it, but
        // its end triggers nothing here.
        mTv_time.setOnCountFinishListener(new TimeTextView.OnCountFinishListener() {
            @Override
            public void countFinished() {
                if (!isFinishing()) {
                    new MyBuilder1Image1Text2Btn(getActivity()) {
                        @Override
                        public MyBuilder1Image1Text2BtnData setItemData() {
                            MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                            data.myResId = -1;
                            data.myContent = "交易已超时，请重新购买";
                            data.myOk = "我知道了";
                            data.OKSize = 14;
                            data.contentColor = 0xff666666;
                            data.contentSize = 16;
                            data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
                            data.isWebData = false;
                            return data;
                        }
                    }.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setNegativeButton(null).setCancelable(false).create().show();

                }
            }
        });
    }

    /**
     * Asks the user to confirm leaving. The positive "继续支付" handler has an empty body. The
     * negative "确认离开" handler dismisses the dialog, opens the unpaid bill list when type is 6, and
     * then finishes.
     */
    private void showBackDialog() {

        new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();

                data.myResId = -1;
                data.myContent = "您的订单即将超时，请尽快完成支付";
                data.myOk = "继续支付";

                data.myCancel = "确认离开";
                data.myTitle = "确认要离开支付页面？";

                data.isWebData = false;

                data.rightBtnBg = R.drawable.bg_d8b_14e_hori_gradient_r_right;
                data.titleSize = 14;
                data.titleColor = 0xff333333;
                data.contentSize = 14;
                data.contentColor = 0xff666666;
                data.titleSplit = true;
                data.cancelSize = 14;
                data.OKSize = 14;
                return data;
            }
        }
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //待支付
                        dialog.dismiss();
                        if (type == 6) {
                            IntentManage.getInstance().toBillUnPaidActivity();

                        }
                        finish();
                    }
                }).create().show();

    }


    /**
     * Builds a PayWindowBean from the cached bank card, the order's pay amount and the balance,
     * then shows the password popup anchored on the buy button. The listener sends the payment
     * with the entered password.
     */
    private void showPayPop() {
        //支付弹窗
        payPopWindow = new PayPopWindow(getActivity());
        PayWindowBean bean = new PayWindowBean();
        bean.setBankBean(bankBean);
        bean.setPayPrice(getData().getPayAmount());
        //账户金额
        bean.setAccount(!TextUtils.isEmpty(accountBalanceVal) ? NumberUtils.keepTwoDigitsDouble(NumberUtils.toBigDecimal(accountBalanceVal)) : -1);
        payPopWindow.setPopData(bean);

        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean bean, int position, AbsListenerTag tag) {
                // Only the Two tag with a non-null bean submits. Clearing payClick blocks a second
                // submit until an error, or a status result, sets it back to true.
                if (tag == AbsListenerTag.Two && null != bean && payClick) {
                    payClick = false;
                    //确定支付
                    commonPayRequest(getData().getOrderNO(), 1, 7, bean.getPassword());
                }
            }
        });
        payPopWindow.showAtLocation(mTv_buy);
        // This re-enables the buy button, which the popup flow does not disable itself.
        mTv_buy.setEnabled(true);
    }

    /**
     * 去支付
     */
    private void toPay() {
        // Sends the order number with no password, going straight to the H5 request.
        commonPayRequest(getData().getOrderNO(), 1, 7, null);
    }

    private PayPopWindow payPopWindow;
    /**
     * Order number of the last payment request. onEventMainThread ignores "pay_result" events
     * while it is empty.
     */
    private String mOrderId = "";
    /**
     * Guard that stops the password popup from sending duplicate payment requests. It is reset in
     * the error callbacks and when a status query succeeds.
     */
    private boolean payClick = true;

    /**
     * h5支付
     */
    private void commonPayRequest(final String orderNo, int payType, int channel, String payPwd) {
        mOrderId = orderNo;
        ApiUtils.getPay().rongbaoPayH5Request(orderNo, 1, 6, payPwd, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // The response data is logged and then passed as-is as the web page's payload.
                LogUtils.d("commonPayRequest", bean.getData());
                String url = ApiHost.getInstance().getH5Url() + "app-h5/rongbao/rongbaopay.html";
                IntentManage.getInstance().toWebPayGoldActivity(url, bean.getData(), 1);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Re-allows submitting from the popup after a failed request. The DialogCallback
                // super call handles the default error behaviour.
                payClick = true;
            }
        });
    }

    /**
     * 查询订单
     *
     * @param orderNo
     */
    private void queryOrderStatus(final String orderNo) {
        // Status is compared as a string. "2" is success: it opens the bill result page when there
        // is a leaseback, otherwise the bill detail, then finishes. "3" shows the processing
        // dialog, and "1" opens the pay result page and finishes. Any other value only dismisses
        // the popup.
        ApiUtils.getPay().queryOrderStatus(orderNo, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {

            @Override
            public void onSuccess(RequestBean<OrderStatusBean> bean, Call call, Response response) {
                payClick = true;
                if (null != bean && null != bean.getData()) {
                    // The password popup is closed before any navigation, so it is not left on a
                    // finishing activity.
                    if (null != payPopWindow && payPopWindow.isShowing()) {
                        payPopWindow.dismiss();
                    }
                    if (bean.getData().getStatus().equals("2")) {
                        //支付成功
                        if (getData().getLeasebackDays() > 0) {
                            IntentManage.getInstance().toBillResultActivity(21, orderNo, getData().getTotalGram(), 1);
                            finish();
                        } else {
                            IntentManage.getInstance().toBillDetailActivity(6, orderNo);
                            finish();
                        }


                    } else if (bean.getData().getStatus().equals("3")) {
                        //处理中
                        showDialog(bean.getData());
                    } else if (bean.getData().getStatus().equals("1")) {
                        //待支付
                        IntentManage.getInstance().toPayResultActivity(8, "");
                        finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                payClick = true;
            }
        });
    }

    /**
     * 处理中弹窗
     */
    private void showDialog(final OrderStatusBean orderStatusBean) {
        // The dialog is attached to whichever activity BaseApplication reports as current, which
        // need not be this one. Both button handlers are passed as null.
        new NoticeOrderDialog(BaseApplication.getInstance().getCurrentActivity()) {

            @Override
            public OrderStatusBean setItemData() {
                return orderStatusBean;
            }
        }.setPositiveButton(null).setNegativeButton(null).create().show();
    }


    /**
     * 查询合同
     */
    private void queryArticle() {

        // Looks up the product's leaseback protocol; the success body holds only an empty if block
        // with nothing in it.
        ApiUtils.getBill().findProtocol(getData().getProductId(), 1, new JsonCallback<RequestBean<LeasebackAgreement>>() {
            @Override
            public void onSuccess(RequestBean<LeasebackAgreement> bean, Call call, Response response) {
                if (bean != null && bean.getData() == null) {
                }
            }
        });
        // Loads the contract template for "0". The link text becomes the file name in 《》, or
        // "产品协议" when the name is empty, and the preview URL is stored for onClick. A failure
        // shows a toast and leaves the link inactive.
        ApiUtils.getPay().getContractTemplate("0", new DialogCallback<RequestBean<ContractBean>>(this) {
            @Override
            public void onSuccess(RequestBean<ContractBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    String name = bean.getData().getFileName();
                    String subName = TextUtils.isEmpty(name) ? "产品协议" : name;
                    mTv_order_agreement.setText("《" + subName + "》");
                    protocolIdVal = bean.getData().getPreviewUrl();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("获取合同失败");
            }
        });
    }

    /**
     * 优惠信息
     */
    private void tbillDiscount() {
        // The total gram is cast to int, which drops the fraction (2.5 g is sent as 2). Both rows
        // are hidden first so a reload clears old values; each is shown again only for a positive
        // amount of a known type.
        ApiUtils.getPay().tbillDiscount(getData().getProductId(), (int) getData().getTotalGram(), new JsonCallback<RequestBean<CouponLimitItemBean>>() {
            @Override
            public void onSuccess(RequestBean<CouponLimitItemBean> bean, Call call, Response response) {
                mLl_discount.setVisibility(View.GONE);
                mLl_privilege.setVisibility(View.GONE);
                if (null != bean && null != bean.getData()) {
                    if (bean.getData().getDiscountAmount() > 0) {
                        // Discount type 1 is shown in yuan with two decimals, type 2 in grams with
                        // five decimals, and type 3 in 金豆 with none.
                        if (bean.getData().getDiscountAmountType() == 1) {
                            mLl_discount.setVisibility(View.VISIBLE);
                            mTv_discount.setText(NumberUtils.keepTwoDigits(bean.getData().getDiscountAmount()) + "元");
                        } else if (bean.getData().getDiscountAmountType() == 2) {
                            mLl_discount.setVisibility(View.VISIBLE);
                            mTv_discount.setText(NumberUtils.keepFiveDigits(bean.getData().getDiscountAmount()) + "g");
                        } else if (bean.getData().getDiscountAmountType() == 3) {
                            mLl_discount.setVisibility(View.VISIBLE);
                            mTv_discount.setText(NumberUtils.keepNoDigits(bean.getData().getDiscountAmount()) + "金豆");
                        }
                    }
                    // The first-purchase amount supports only type 1 (yuan) and type 2 (金豆); any
                    // other type keeps the row hidden.
                    if (bean.getData().getFirstAmount() > 0) {
                        if (bean.getData().getFirstAmountType() == 1) {
                            mTv_privilege.setText(NumberUtils.keepTwoDigits(bean.getData().getFirstAmount()) + "元");
                            mLl_privilege.setVisibility(View.VISIBLE);
                        } else if (bean.getData().getFirstAmountType() == 2) {
                            mTv_privilege.setText(NumberUtils.keepNoDigits(bean.getData().getFirstAmount()) + "金豆");
                            mLl_privilege.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure both discount rows stay hidden rather than showing stale values.
                mLl_discount.setVisibility(View.GONE);
                mLl_privilege.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 待支付详情
     */
    private void payTbillDetail(String id) {
        // Loads the pending bill. On success it stores the bean and refreshes every view. On
        // failure it shows a network-error empty view whose tap runs onResume, which requests the
        // same id again.
        ApiUtils.getPay().payTbillDetail(id, new JsonCallback<RequestBean<BillDetailBean>>() {
            @Override
            public void onSuccess(RequestBean<BillDetailBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    setData(bean.getData());
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onResume();
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_order_pay_title_back_tv:
                showBackDialog();

                break;

            // Toggles the pay-info panel and flips the arrow icon. The label is rebuilt with the
            // same saving rule as onSetViewData because setCompoundDrawables rewrites the text
            // along with the icon.
            case R.id.activity_order_pay_info_rl:
                if (getData() == null) {
                    return;
                }
                String value = "";
                if (!NumberUtils.subtractNum(getData().getTotalAmount(), getData().getPayAmount()).equals("0.00")) {
                    value = "已为您优惠" + NumberUtils.subtractNum(getData().getTotalAmount(), getData().getPayAmount()) + "元";
                }
                if (mLl_pay_info.getVisibility() == View.VISIBLE) {
                    mLl_pay_info.setVisibility(View.GONE);
                    TextViewUtils.setCompoundDrawables(mTv_pay_info_coupon, R.mipmap.xiaoxi_xialax_icon, value, ViewLocation.right);
                } else {
                    mLl_pay_info.setVisibility(View.VISIBLE);
                    TextViewUtils.setCompoundDrawables(mTv_pay_info_coupon, R.mipmap.xiaoxi_xialas_icon, value, ViewLocation.right);
                }
                break;
            // The lease panel toggles only when leaseback days are positive, and it rebuilds the
            // reward label with the same type 1 and type 2 rules as onSetViewData.
            case R.id.activity_order_pay_lease_info_rl:
                if (getData() == null) {
                    return;
                }
                if (getData().getLeasebackDays() > 0) {
                    String val = "";
                    if (getData().getLeasebackIncomeType() == 1) {
                        if (getData().getLeasebackIncomeAmount() > 0) {
                            val = "回租奖励" + NumberUtils.keepTwoDigits(getData().getLeasebackIncomeAmount()) + "元";
                        }
                    } else if (getData().getLeasebackIncomeType() == 2) {
                        if (getData().getLeasebackIncomeBeans() > 0) {
                            val = "回租奖励" + NumberUtils.keepNoDigits(getData().getLeasebackIncomeBeans()) + "金豆";

                        }
                    }

                    if (mLl_lease_info.getVisibility() == View.VISIBLE) {
                        mLl_lease_info.setVisibility(View.GONE);
                        TextViewUtils.setCompoundDrawables(mTv_lease_info, R.mipmap.xiaoxi_xialax_icon, val, ViewLocation.right);

                    } else {
                        mLl_lease_info.setVisibility(View.VISIBLE);
                        TextViewUtils.setCompoundDrawables(mTv_lease_info, R.mipmap.xiaoxi_xialas_icon, val, ViewLocation.right);

                    }
                }
                break;
            case R.id.activity_regular_order_agreement_tv:
                // Nothing opens until the contract template request has stored a preview URL.
                if (TextUtils.isEmpty(protocolIdVal)) {
                    return;
                }
                // The title passed on is the displayed link text, including the 《》 marks.
                String name = mTv_order_agreement.getText().toString();
                IntentManage.getInstance().toWebBannerActivity(name, protocolIdVal);
                break;
            case R.id.include_gold_pay_buy_tv:
                //购买
                if (!mCb_agreement.isChecked()) {
                    ToastUtils.showNoticeToast("请勾选协议");
                    return;
                }
                if (getData() == null) {
                    return;
                }

                toPay();


                break;
        }
    }


    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        if (model == null) {
            return;
        }
        // A "return_product_detail" event closes this page unless it is already finishing.
        if (!TextUtils.isEmpty(model.getDesc()) && model.getDesc().equals("return_product_detail")) {
            if (!isFinishing()) {
                finish();
            }

        }
        if (!TextUtils.isEmpty(model.getDesc()) && model.getDesc().equals("pay_result")) {
            // When no payment has been started, mOrderId is empty and the event is ignored.
            if (TextUtils.isEmpty(mOrderId)) {
                return;
            }

        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both timers stop when the page leaves the foreground. On resume the detail reloads and
        // setTimes restarts them from the server's remaining seconds, not from where they stopped.
        mTv_time.stop();
        mTv_title_time.stop();
    }


    /**
     * 判断back是否接受
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always opens the leave dialog and is consumed, even while finishing. Every
        // other key returns false without reaching the base class handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isFinishing()) {
                showBackDialog();
            }
            return true;
        }
        return false;
    }
}
