/*
 * Shows an order-confirmation screen for SKUs passed in the launching Intent. It sums their goods
 * price, processing cost and freight, asks the server for recommended coupons, and shows the
 * amount left to pay. onCreate parses the Intent, builds the list with its header and footer, and
 * starts three independent fetches (address, bank card, usable balance) whose results land in
 * fields read later by the buy button and the pay popup. Any adapter callback recomputes the
 * total, which requests a fresh coupon recommendation and rewrites the footer and price text. The
 * pay popup's callbacks either start the password payment request or hand off to the common pay
 * screen and close this one.
 */
package com.jalnolix.jalnolix.activities.mall.goodsOrder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.params.MallOrderParams;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.LogUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.mallPlaceOrder.MallPlaceOrderAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.dialog.NoticeDialog;
import com.jalnolix.jalnolix.windows.goldSelectedPop.BonusSelectedPopWindow;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认订单
 */
public class GoodsOrderActivity extends BaseActivity<List<ItemListBean>> {

    private ListView mLv;

    private EmptyView mEmptyView;
    private TextView mTv_pay_price, mTv_pay, mTv_insure_title;
    private MallPlaceOrderAdapter mAdapter;
    private AddressBean addressBean;
    private GoodsOrderHeaderView mHeaderView;
    private GoodsOrderFootView mFooterView;
    /**
     * Sum of goods price times quantity only, without freight or processing cost; it is the amount
     * sent to the coupon recommendation.
     */
    private float goodPriceAmount;
    /**
     * totalAmount adds freight and processing cost to the goods sum; payAmount is totalAmount
     * minus the chosen coupon's discount, and is what the price text and the pay popup show.
     */
    private float totalAmount, payAmount;
    private List<ItemListBean> skuList;
    /**
     * Value of the "Type" extra. It is compared with equals in the buy, pay-popup, status and
     * back-key paths, so it must be non-null before any of those run.
     */
    private String typeVal;
    private PayPopWindow payPopWindow;
    private BankBean bankBean;
    /**
     * Handed to the common pay screen when a GoodDetail payment is cancelled or backed out of.
     */
    private String orderWaitingNum;
    /**
     * Raw usable-balance string from the server; while it is null or empty the pay popup receives
     * -1 as the balance.
     */
    private String accountBalanceVal;
    /**
     * Coupon currently applied to payAmount, or null when the recommendation list is empty.
     */
    private CashBonusItemBean selectedCoupon;
    /**
     * Coupons from the last successful recommendation; the index reported by the picker points
     * into this list.
     */
    private List<CashBonusItemBean> recommendCouponList;

    /**
     * The order of these calls matters: skuList is read from the Intent before onSetViewData
     * totals it, and the adapter and footer are created before data and listeners are attached to
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Only when Intent data exists. The "Data" extra is cast unchecked to a List of
        // ItemListBean; if it is absent, skuList stays null and onSetViewData returns early.
        if (getIntentData()) {
            typeVal = mIntentData.getStringExtra("Type");
            skuList = (List<ItemListBean>) mIntentData.getSerializableExtra("Data");
            setData(skuList);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("确认订单");
        // The refresh layout stays visible because it holds the list, but pull-to-refresh is
        // disabled since nothing reloads here.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        mLv = (ListView) findViewById(R.id.include_lv);
        mLv.setVisibility(View.VISIBLE);
        mHeaderView = new GoodsOrderHeaderView(getActivity());
        // Header and footer are added before setAdapter, which older ListView versions require.
        mLv.addHeaderView(mHeaderView.getConvertView());
        mFooterView = new GoodsOrderFootView(getActivity());
        mLv.addFooterView(mFooterView.getConvertView());
        mAdapter = new MallPlaceOrderAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        mEmptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mTv_pay_price = (TextView) findViewById(R.id.include_pay_insure_price_tv);
        mTv_pay = (TextView) findViewById(R.id.include_pay_insure_buy_tv);

        // One popup instance is created here and reused by every showPayPop call, each of which
        // replaces its data and listener.
        payPopWindow = new PayPopWindow(getActivity());
        mTv_insure_title = (TextView) findViewByIdNoClick(R.id.include_pay_insure_title_tv);
    }

    @Override
    public void onInitData() {
        // These three requests run in parallel with no ordering, so their fields may still be
        // empty when the user first taps buy or pay.
        super.onInitData();
        memberAddress();
        queryMemberBankCard();
        getAccountBalance();
    }

    /**
     * Stores the usable balance on success; on failure or empty data the field keeps its previous
     * value, null at first.
     */
    private void getAccountBalance() {
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> accountBeanRequestBean, Call call, Response response) {
                if (accountBeanRequestBean != null && accountBeanRequestBean.getData() != null) {
                    accountBalanceVal = accountBeanRequestBean.getData().getUsableAmount();
                }
            }
        });
    }

    /**
     * Stores the member's bank card for the pay popup; without data bankBean stays as it was, null
     * at first.
     */
    private void queryMemberBankCard() {
        ApiUtils.getUser().queryMemberBankCard(new JsonCallback<RequestBean<BankBean>>() {
            @Override
            public void onSuccess(RequestBean<BankBean> bankBeanRequestBean, Call call, Response response) {
                if (bankBeanRequestBean != null && bankBeanRequestBean.getData() != null) {
                    bankBean = bankBeanRequestBean.getData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // With no SKUs, totals, list and footer are left unset.
        if (ArrayUtils.listIsNull(skuList)) {
            return;
        }
        // getTotalAmount runs first so the price text and coupon request start before the list is
        // bound.
        getTotalAmount();
        mAdapter.setList(getData());
        mFooterView.setData(getData(), -1);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mHeaderView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag absListener) {
                // The address screen opens from the header only after an address has loaded; with
                // none, the buy button handles it instead.
                if (absListener == AbsListenerTag.Default && addressBean != null) {
                    IntentManage.getInstance().toMyAddressActivity(addressBean);
                }
            }
        });
        mAdapter.setListener(new AbsTagDataListener<ItemListBean, AbsListenerTag>() {
            @Override
            public void onClick(ItemListBean skuBean, int position, AbsListenerTag absListener) {
                mFooterView.setData(skuList, -1);
                getTotalAmount();
            }
        });
        // The footer reports taps on its coupon text here, which opens the coupon picker.
        mFooterView.setDatListener(new AbsTagDataListener<List<ItemListBean>, AbsListenerTag>() {
            @Override
            public void onClick(List<ItemListBean> skuBeanList, int position, AbsListenerTag absListener) {
                showSelectCoupon();
            }

        });
    }

    private void showSelectCoupon() {
        // With no recommended coupons the tap does nothing.
        if (ArrayUtils.listIsNull(recommendCouponList)) {
            return;
        }
        BonusSelectedPopWindow popWindow = new BonusSelectedPopWindow(getActivity());
        popWindow.setPopData(recommendCouponList);
        popWindow.setListener(new AbsTagDataListener<List<CashBonusItemBean>, AbsListenerTag>() {

            @Override
            public void onClick(List<CashBonusItemBean> adapter, int position, AbsListenerTag absListener) {
                // The picker's reported position indexes recommendCouponList and replaces the
                // applied coupon.
                setCouponFooter(position);
            }
        });
        popWindow.showAtLocation(mTv_pay_price.getRootView());
    }

    /**
     * Needs a non-empty skuList, because freight is read from its first item.
     */
    private void getTotalAmount() {
        int skuSize = skuList.size();
        BigDecimal price = new BigDecimal(0);
        BigDecimal processCost = new BigDecimal(0);
        int quantity;
        for (int i = 0; i < skuSize; i++) {
            ItemListBean sku = skuList.get(i);
            quantity = sku.getNum();
            BigDecimal goodsPrice = sku.getGoodsPrice().multiply(new BigDecimal(quantity));
            price = price.add(goodsPrice);
            // Weight times quantity is rounded up to whole grams, then multiplied by the unit
            // processing cost and by the discount taken as a percent. Example: 3.2 g × 2 = 6.4 →
            // 7; 7 × 5 = 35; 35 × 80 / 100 = 28.00.
            BigDecimal mCost = sku.getGoodsGram().multiply(NumberUtils.toBigDecimal(quantity))
                    .setScale(0, BigDecimal.ROUND_UP)
                    .multiply(sku.getProcessCost()).multiply(NumberUtils.toBigDecimal(sku.getDiscount()))
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            processCost = processCost.add(mCost);
        }
        goodPriceAmount = NumberUtils.getTwoFloatDigits(price);
        // Freight is added once, from the first SKU only. Example: goods 100 × 2 = 200, processing
        // 28.00, freight 10 gives 238.00.
        BigDecimal originTotalAmount = price.add(skuList.get(0).getFreight()).add(processCost);
        totalAmount = NumberUtils.getTwoFloatDigits(originTotalAmount);
        // Shows the total before any coupon; setCouponFooter overwrites this once the
        // recommendation returns.
        mTv_pay_price.setText(NumberUtils.keepTwoDigits(originTotalAmount) + "元");
        // The coupon request uses goodPriceAmount, which was set just above.
        couponRecommend();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.include_pay_insure_buy_tv) {
            // Without a loaded address the user is sent to address selection with a tag, and
            // nothing else happens.
            if (addressBean == null) {
                IntentManage.getInstance().toMyAddressActivity("GoodsOrder_MyAddress");
                return;
            }
            // Only the "GoodDetail" type builds order items: one entry per list row with its SKU
            // id and quantity.
            if (typeVal.equals("GoodDetail")) {
                List<MallOrderParams> params = new ArrayList<>();
                for (int i = 0; i < getData().size(); i++) {
                    MallOrderParams param = new MallOrderParams();
                    param.setSkuId(getData().get(i).getId());
                    param.setQuantity(getData().get(i).getNum());
                    params.add(param);
                }
                // The item list is turned to text with List.toString, so its form depends on
                // MallOrderParams.toString.
                mallOrderRequest(params.toString());
            }
        }
    }

    /*****************支付弹框开始*******************/
    private void showPayPop(final String idVal, final int orderTypeVal) {
        // Builds the popup state from fields filled by the earlier fetches and coupon logic: bank
        // card, payAmount, and balance.
        PayWindowBean bean = new PayWindowBean();
        bean.setBankBean(bankBean);
        bean.setPayPrice(payAmount);
        // The balance is parsed and kept to two decimals; -1 is sent when the balance string is
        // null or empty.
        bean.setAccount((!TextUtils.isEmpty(accountBalanceVal)) ? NumberUtils.keepTwoDigitsDouble(NumberUtils.toBigDecimal(accountBalanceVal)) : -1);
        bean.setCancelForget(true);
        payPopWindow.setPopData(bean);
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean bean, int position, AbsListenerTag absListener) {
                // Default tag in the GoodDetail flow hands the order to the common pay screen and
                // closes this one.
                if (absListener == AbsListenerTag.Default) {
                    if (typeVal.equals("GoodDetail")) {
                        payCancel();
                    }
                }
                if (absListener == AbsListenerTag.One) {
                    if (typeVal.equals("GoodDetail")) {
                    }
                }
                if (absListener == AbsListenerTag.Two) {
                    if (bean == null) {
                        return;
                    }
                    // The isPaying flag stops repeated confirm taps from sending duplicate payment
                    // requests; only the error paths and the status query clear it.
                    if (isPaying) {
                        return;
                    }
                    isPaying = true;
                    // Only order type 1 submits the password payment.
                    if (orderTypeVal == 1) {
                        commonPayRequest(idVal, bean.getPassword());
                    }
                }
            }
        });
        payPopWindow.showAtLocation(mTv_pay_price.getRootView());
    }

    /**
     * Goes to the common pay screen with orderWaitingNum and finishes this activity.
     */
    private void payCancel() {
        commonPayRequest();
    }
    /*****************支付弹框结束*******************/

    /*********************选择优惠券 start****************************/
    private void couponRecommend() {
        // Asks for coupons matching the goods-only amount; the other arguments are fixed values.
        // This request runs again every time the total is recomputed.
        ApiUtils.getCoupon().couponRecommend(goodPriceAmount, 2, -1, "", new JsonCallback<RequestBean<List<CashBonusItemBean>>>(getActivity()) {


            @Override
            public void onSuccess(RequestBean<List<CashBonusItemBean>> listRequestBean, Call call, Response response) {
                if (listRequestBean != null && !ArrayUtils.listIsNull(listRequestBean.getData())) {
                    recommendCouponList = listRequestBean.getData();
                    // The first recommended coupon is marked selected and applied by default.
                    recommendCouponList.get(0).setSelected(true);
                    setCouponFooter(0);
                } else {
                    // An empty response clears the list, so setCouponFooter hides the coupon row
                    // and pays the full total.
                    recommendCouponList = null;
                    setCouponFooter(0);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error the list is not cleared, so any earlier recommendation's first entry is
                // applied again.
                setCouponFooter(0);
            }
        });
    }


    /**
     * position must be a valid index whenever the list is non-empty. Nothing changes while the
     * footer is still null.
     */
    private void setCouponFooter(int position) {
        if (mFooterView != null) {
            if (ArrayUtils.listIsNull(recommendCouponList)) {
                mFooterView.setCoupon(null);
                selectedCoupon = null;
                payAmount = totalAmount;
            } else {
                //用户选择的优惠券
                selectedCoupon = recommendCouponList.get(position);
                mFooterView.setCoupon(selectedCoupon);
                // Float subtraction, shown to two decimals. Example: 238.00 total with a 20
                // discount gives 218.00元.
                payAmount = totalAmount - selectedCoupon.getDiscountAmount();
            }
            mTv_pay_price.setText(NumberUtils.keepTwoDigits(payAmount) + "元");
        }
    }

    /*********************选择优惠券 end****************************/


    /*********************商品下单成功后 start****************************/

    private boolean isPaying = false;

    private void mallOrderRequest(String params) {
        if (selectedCoupon != null) {
            selectedCoupon.getId();
        }
    }

    /**
     * The dialog text depends on whether the order holds more than one item. The dialog is built
     * on whichever activity is current in the application.
     */
    private void showStockLess(String outOfStock) {
        new NoticeDialog(BaseApplication.getInstance().getCurrentActivity()) {

            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myResId = R.mipmap.kongzhuangtai_image;
                data.myTitle = "库存不足";
                if (getData().size() > 1) {
                    data.myContent = "订单中有商品库存不足\n请修改后继续支付";
                } else {
                    data.myContent = "库存不足\n请选购其他商品";
                }
                data.contentSize = 14;
                data.contentColor = 0xff999999;
                data.myOk = "我知道了";
                // contentSize is set twice; the later value of 16 is the one used.
                data.contentSize = 16;
                data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
                data.isWebData = false;
                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(null).create().show();
        if (TextUtils.isEmpty(outOfStock)) {
            return;
        }
        // Expects "id:stock". Only the first two parts are used; a non-numeric stock part makes
        // parseInt throw NumberFormatException. Example: "1024:3" sets item 1024's stock to 3 and
        // shows its stock label.
        String[] array = outOfStock.split(":");
        if (array == null || array.length < 2) {
            return;
        }
        for (ItemListBean itemListBean : getData()) {
            if (String.valueOf(itemListBean.getId()).equals(array[0])) {
                itemListBean.setStock(Integer.parseInt(array[1]));
                itemListBean.setStockVisible(true);
            }
        }
        // The list is rebound so the changed stock fields are drawn.
        mAdapter.setList(getData());
    }


    /*********************通用支付 start****************************/

    private String mOrderId = "";

    /**
     * Records the order id so onEventMainThread can tell that a payment has started.
     */
    private void commonPayRequest(String idVal, String password) {
        mOrderId = idVal;
        ApiUtils.getPay().rongbaoPayH5Request(idVal, 1, 6, password, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> result, Call call, Response response) {
                LogUtils.d("commonPayRequest", result.getData());
                // On success, the web pay page opens at the H5 base URL plus a fixed path,
                // carrying the returned data. isPaying is cleared only on error here.
                String url = ApiHost.getInstance().getH5Url() + "app-h5/rongbao/rongbaopay.html";
                IntentManage.getInstance().toWebPayGoldActivity(url, result.getData(), 0);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isPaying = false;
            }
        });
    }

    /**
     * Hands the waiting order to the common pay screen and finishes, so the back key does not
     * return here.
     */
    private void commonPayRequest() {
        IntentManage.getInstance().toGoodsCommonPayActivity(orderWaitingNum);
        finish();
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        // Events are ignored until commonPayRequest has stored an order id.
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
    }

    private void queryOrderStatus(final String orderNum) {
        ApiUtils.getPay().queryMallOrderStatus(orderNum, new DialogCallback<RequestBean<Integer>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<Integer> result, Call call, Response response) {
                // Any successful response clears isPaying and closes the pay popup when a status
                // value is present.
                isPaying = false;
                if (result != null && result.getData() != null) {
                    if (payPopWindow != null && payPopWindow.isShowing()) {
                        payPopWindow.dismiss();
                    }
                    // Statuses 2, 3 and 6 each open a result screen chosen by typeVal, then
                    // finish; any other value leaves this screen open.
                    switch (result.getData()) {
                        case 2:
                            if (typeVal.equals("DrawGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(17, orderNum);
                            } else if (typeVal.equals("ExchangeGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(15, orderNum);
                            } else {
                                IntentManage.getInstance().toPayResultActivity(11, orderNum);
                            }
                            finish();
                            break;
                        case 3:
                            if (typeVal.equals("DrawGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(12, orderNum);
                            } else if (typeVal.equals("ExchangeGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(14, orderNum);
                            } else {
                                // The default type for status 3 goes to the bill result with
                                // payAmount kept to two decimals.
                                IntentManage.getInstance().toBillResultActivity(10, orderNum, NumberUtils.keepTwoDigitsDouble(payAmount), 0);
                            }
                            finish();
                            break;
                        case 6:
                            if (typeVal.equals("DrawGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(18, orderNum);
                            } else if (typeVal.equals("ExchangeGoldDetail")) {
                                IntentManage.getInstance().toPayResultActivity(16, orderNum);
                            } else {
                                IntentManage.getInstance().toPayResultActivity(9, orderNum);
                            }
                            finish();
                            break;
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
    /*********************商品下单成功后 end****************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 3002. The returned "Data" address
        // replaces the current one and refreshes the header; data is read without a null check in
        // that case.
        if (requestCode == 3002 && resultCode == 3002) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("Data");
            if (bean != null) {
                addressBean = bean;
                if (mHeaderView != null) {
                    mHeaderView.showInfoView(addressBean);
                }
            }
        }
    }


    /**************************确认订单商品添加地址 start***************************/
    private void memberAddress() {
        // Fills addressBean, which the buy button and the header tap check. With no address
        // returned the field stays null, so buying routes to address selection.
        ApiUtils.getMall().memberAddress(new DialogCallback<RequestBean<AddressBean>>(getActivity()) {

            @Override
            public void onSuccess(RequestBean<AddressBean> result, Call call, Response response) {
                if (result != null && result.getData() != null) {
                    addressBean = result.getData();
                    if (mHeaderView != null) {
                        mHeaderView.showInfoView(result.getData());
                    }
                }
            }
        });
    }
    /**************************确认订单商品添加地址 end***************************/

    //可用克重不足
    private void showGramView() {
        // Shows a one-button notice that the wallet's usable gram weight is too low; the button
        // only dismisses it.
        new NoticeDialog(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myResId = R.mipmap.youziqianbao_image;
                data.myContent = "示例平台钱包可用克重不足\n请先购买哦";
                data.contentSize = 14;
                data.myOk = "我知道了";
                data.isWebData = false;
                data.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(null).create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, and false is returned for every key. Back while the pay
        // popup is open in the GoodDetail flow goes to the common pay screen; otherwise this
        // activity simply finishes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (payPopWindow != null && payPopWindow.isShowing() && typeVal.equals("GoodDetail")) {
                    payCancel();
                } else {
                    finish();
                }
                return false;
        }
        return false;
    }
}
