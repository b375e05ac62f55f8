/*
 * Shows an unpaid shop order and lets the user pay it or change its delivery address. On create it
 * reads the order id from the intent, builds a list with header and footer views, and caches the
 * bound bank card and usable balance; each resume reloads the order detail, whose success stores
 * the bean and redraws the screen via onSetViewData. A Handler ticks once a second, lowering the
 * order's remaining pay seconds and redrawing the header timer until the value reaches zero, and
 * onPause clears it. Paying sends the order id and an optional password, then opens an H5 payment
 * page; isPaying is reset when a pay or address-change request fails.
 */
package com.jalnolix.jalnolix.activities.mall.goodPayWaiting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.mallOrder.MallOrderListAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The generic type is the order detail reached through getData/setData; it is only set after a
 * successful detail request, so most handlers return early while it is null.
 */
public class GoodsPayWaitingActivity extends BaseActivity<GoodsOrderDetailBean> {
    private ListView mLv;
    private EmptyView emptyView;

    private MallOrderListAdapter mAdapter;
    private GoodsPayWaitingHeaderView mHeader;
    private GoodsPayWaitingFootView mFooter;

    private LinearLayout mLl_bottom;
    private TextView mTv_pay_price;
    /**
     * Empty until commonPayRequest stores the id being paid; onEventMainThread returns early while
     * it is still empty.
     */
    private String mOrderId = "";

    /**
     * Countdown driver: each message lowers stopPayTimeSecond by one and queues the next message
     * one second later, but only while the value is at least 1. Example: starting at 2, one
     * message sets 1 and reschedules, the next sets 0 and reschedules, and the third sees 0 and
     * stops. The header timer is redrawn on every message, including the last.
     */
    private Handler handler_timeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mHeader != null && getData() != null) {
                if (getData().getStopPayTimeSecond() >= 1) {
                    getData().setStopPayTimeSecond(getData().getStopPayTimeSecond() - 1);
                    handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
                }
                mHeader.setTimer();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);

        // The intent id must be read before views are built and requests sent, and onInitClick
        // needs mHeader from onInitView; onSetViewData returns at once here because no order has
        // been loaded yet.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();

    }

    /**
     * Order id from the intent extra "Id"; stays null when getIntentData() returns false and is
     * then passed unchanged to every order request.
     */
    private String idVal; //id

    @Override
    public void onInitIntent() {
        super.onInitIntent();

        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        addTitleBar("支付订单");
        // Pull-to-refresh is disabled, so the detail is reloaded only in onResume and after an
        // address change.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);

        mLv = (ListView) findViewByIdNoClick(R.id.include_lv);
        emptyView = (EmptyView) findViewByIdNoClick(R.id.include_empty_view);

        mHeader = new GoodsPayWaitingHeaderView(getActivity());
        mFooter = new GoodsPayWaitingFootView(getActivity());
        // Headers and footers are added before setAdapter, which ListView requires on platform
        // versions before API 19.
        mLv.addHeaderView(mHeader.getConvertView());
        mLv.addFooterView(mFooter.getConvertView());
        mAdapter = new MallOrderListAdapter(getActivity());
        mLv.setAdapter(mAdapter);

        mLl_bottom = (LinearLayout) findViewById(R.id.include_pay_insure_ll);
        findViewById(R.id.include_pay_insure_buy_tv);
        mLl_bottom.setEnabled(true);
        // The pay bar stays hidden until an order detail has been drawn.
        mLl_bottom.setVisibility(View.GONE);
        mTv_pay_price = (TextView) findViewById(R.id.include_pay_insure_price_tv);

        // The loading state is cleared in onAfter of the detail request.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both lookups only cache values (bankBean, accountBalanceVal) for the payment popup, so
        // the order in which they finish does not matter.
        queryMemberBankCard();
        getAccountBalance();
    }


    /**
     * Stays null if the card query fails or returns no data, and is then given to the popup as
     * null.
     */
    private BankBean bankBean; //绑定的银行卡

    /**
     * 查询绑定银行卡
     */
    private void queryMemberBankCard() {
        ApiUtils.getUser().queryMemberBankCard(new JsonCallback<RequestBean<BankBean>>() {
            @Override
            public void onSuccess(RequestBean<BankBean> res, Call call, Response response) {
                if (res != null && res.getData() != null) {
                    bankBean = res.getData();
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
        // Reloading on every resume picks up changes made on other screens, such as an address or
        // payment state.
        mallOrderList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while hidden; the reload started in onResume restarts it through
        // onSetViewData.
        if (handler_timeCurrent != null) {
            handler_timeCurrent.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Address sent with changeAddr: rebuilt from the order's addressId on each redraw, or replaced
     * by the one returned from the address screen.
     */
    private AddressBean addressBean; //地址

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
            return;
        }
        // Rebuilt with only the id on every redraw, so after a reload the address comparison in
        // the payment popup's handler matches the order's own address.
        addressBean = new AddressBean();
        addressBean.setId(getData().getAddressId());
        mHeader.setData(getData(), -1);
        mFooter.setData(getData(), -1);

        //填充每个条目的类型
        int orderType = getData().getOrderType(); //订单类型
        List<ItemListBean> mList = getData().getItemList();
        // Copies the order type onto every item so the shared adapter can render each row by type;
        // getItemList() must not be null here.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setOrderType(orderType);
        }

        mAdapter.setList(mList);
        mLl_bottom.setVisibility(View.VISIBLE);
        mTv_pay_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(getData().getMoney()));
        if (mHeader != null) {
            mHeader.setTimer();
            // 避免重复刷新时叠加多个倒计时
            handler_timeCurrent.removeMessages(0);
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // Tag Default comes from the header's change-address button; the picked address comes back
        // through onActivityResult.
        mHeader.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag mTag) {
                if (mTag == AbsListenerTag.Default) {
                    if (addressBean != null) {
                        IntentManage.getInstance().toMyAddressActivity(addressBean);
                    }

                }
            }
        });
    }

    /**
     * The back key leaves through the bill list screen with argument 0 rather than returning to
     * the previous screen, then finishes this activity.
     */
    private void backStep() {
        IntentManage.getInstance().toBillDrawListActivity(0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                backStep();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (getData() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.include_pay_insure_buy_tv: {
                // Pay is only sent when the order status is 1, and is sent with an empty password.
                if (getData().getStatus() == 1) {
                    commonPayRequest(idVal, "");
                }

            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both request and result code must be 3002, and that result is expected to carry an
        // Intent with a Serializable "Data" extra.
        if (requestCode == 3002 && resultCode == 3002) {
            AddressBean mBean = (AddressBean) intent.getSerializableExtra("Data");
            if (mBean != null) {
                addressBean = mBean;
                // Sends the new address to the server at once; its success reloads the detail,
                // which rebuilds addressBean from the saved address id.
                changeAddr(idVal, "");
            }
        }
    }

    /**
     * 查询订单详情
     */
    private void mallOrderList() {
        // Success stores the bean and redraws; on failure the previous data stays on screen.
        ApiUtils.getMall().orderDetail(idVal, new JsonCallback<RequestBean<GoodsOrderDetailBean>>() {
            @Override
            public void onSuccess(RequestBean<GoodsOrderDetailBean> res, Call call, Response response) {
                if (res != null && res.getData() != null) {
                    setData(res.getData());
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onAfter(RequestBean<GoodsOrderDetailBean> res, Exception e) {
                super.onAfter(res, e);
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }
        });
    }


    //下面是支付相关

    private String accountBalanceVal; //账户余额

    /**
     * 查询可用余额
     */
    private void getAccountBalance() {
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> res, Call call, Response response) {
                if (res == null || res.getData() == null) {
                    return;
                }
                // Kept as text; it stays null when the query fails, and showPayPop then passes -1
                // as the account value.
                accountBalanceVal = res.getData().getUsableAmount();
            }
        });
    }

    /**
     * Builds the password popup from the cached card, the order price and the parsed balance. When
     * the popup reports tag Two, isPaying blocks repeat submissions; if the held address id
     * differs from the order's, changeAddr runs instead of the pay request.
     */
    private void showPayPop(String idVal) {
        PayPopWindow mPayPopWindow = new PayPopWindow(getActivity());
        PayWindowBean mPayWindowBean = new PayWindowBean();
        mPayWindowBean.setBankBean(bankBean);
        mPayWindowBean.setPayPrice(getData().getMoney().doubleValue());
        mPayWindowBean.setAccount(TextUtils.isEmpty(accountBalanceVal) ? -1 : NumberUtils.keepTwoDigitsDouble(NumberUtils.toBigDecimal(accountBalanceVal)));
        mPayPopWindow.setPopData(mPayWindowBean);
        mPayPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean t, int position, AbsListenerTag mTag) {
                if (mTag == AbsListenerTag.Two && t != null) {
                    if (isPaying) {
                        return;
                    }
                    isPaying = true;
                    if (addressBean != null && addressBean.getId() != getData().getAddressId()) {
                        changeAddr(idVal, t.getPassword());
                    } else {
                        commonPayRequest(idVal, t.getPassword());
                    }

                }

            }
        });
        mPayPopWindow.showAtLocation(mLl_bottom.getRootView());
    }


    /**
     * Returns without a request when no address is held. Success only reloads the order detail;
     * failure clears isPaying.
     */
    private void changeAddr(String orderId, final String password) {
        if (addressBean == null) {
            return;
        }
        ApiUtils.getPay().changeAddr(orderId, addressBean.getId(), new JsonCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> res, Call call, Response response) {
                mallOrderList();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isPaying = false;
            }
        });
    }

    /**
     * Set only by the popup handler; cleared when changeAddr or commonPayRequest fails, or when
     * queryOrderStatus gets any response, and left set after a successful pay request.
     */
    private boolean isPaying = false;//是否正在请求接口

    /**
     * 用户下单支付
     *
     * @param payPassword 支付密码
     */
    private void commonPayRequest(String idVal, String payPassword) {
        // Remembers the id so onEventMainThread can tell that a payment was started here.
        mOrderId = idVal;
        // The string returned by the server is passed, together with a fixed page under the
        // configured H5 host, to the web payment screen; requestCode 0 is given to that screen.
        ApiUtils.getPay().rongbaoPayH5Request(idVal, 1, 6, payPassword, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> res, Call call, Response response) {
                LogUtils.d("commonPayRequest", res.getData());
                String url = ApiHost.getInstance().getH5Url() + "app-h5/rongbao/rongbaopay.html";
                IntentManage.getInstance().toWebPayGoldActivity(url, res.getData(), 0);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isPaying = false;
            }

        });
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // Returns early when no payment has been started from this screen.
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
    }

    /**
     * 查询订单状态
     */
    private void queryOrderStatus(final String orderId) {
        // Maps the returned status to the next screen: 6 and 2 open the pay result screen with
        // codes 9 and 11, and 3 opens the bill result screen with code 10 and the order money kept
        // to two decimals. Each of these finishes this activity, while any other status keeps it
        // open; isPaying is reset on success and on error.
        ApiUtils.getPay().queryMallOrderStatus(orderId, new DialogCallback<RequestBean<Integer>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<Integer> res, Call call, Response response) {
                isPaying = false;
                if (res != null && res.getData() != null) {
                    int status = res.getData();
                    if (status == 6) {
                        IntentManage.getInstance().toPayResultActivity(9, orderId);
                        finish();
                    } else if (status == 2) {
                        IntentManage.getInstance().toPayResultActivity(11, orderId);
                        finish();
                    } else if (status == 3) {
                        IntentManage.getInstance().toBillResultActivity(10, orderId, NumberUtils.keepTwoDigitsDouble(getData().getMoney()), 0);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isPaying = false;
            }
        });
    }


}
