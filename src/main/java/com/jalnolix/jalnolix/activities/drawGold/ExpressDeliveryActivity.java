/*
 * Runs the screen where the user pays to have the gold of a pickup bill sent by express. The bill
 * either arrives in the launch intent or is picked from a list fetched from the server. onCreate
 * runs the init steps in a fixed order: the intent is read before the views, because view setup
 * uses selectedBill and may start the fee request. onInitData starts three independent requests
 * (address, balance, bank card) whose results wait in fields until showPayPop reads them. The draw
 * click goes dialog, then pay window, then extractGoldPay, then queryOrderStatus, which opens a
 * result screen and finishes. The payClick flag guards that chain.
 */
package com.jalnolix.jalnolix.activities.drawGold;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.bill.BillFeeBean;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.drawGold.BillSelectPopWindow;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every network result lands in a field here, so the screen state is whatever the latest callback
 * left behind.
 */
public class ExpressDeliveryActivity extends BaseActivity {

    private TextView mTv_number, mTv_goods_name, mTv_gram, mTv_address_change, mTv_name, mTv_tel, mTv_address, mTv_fee, mTv_machining_fee, mTv_pay_fee, mTv_pay_price, mTv_draw, mTv_lease;
    private LinearLayout mLl_address, mLl_pay,mLl_number;

    /**
     * Cached bill list. It is null until tbillCenterList succeeds. The bill-number click fetches
     * the list while this is null and reopens the cached copy afterwards, so selection flags
     * survive between openings.
     */
    private BillCenterBean billBean;
    private AddressBean addressBean;
    /**
     * Set from the intent, or rebuilt by showBillSelectPop from the chosen list item. In the
     * second case only five fields are copied into a fresh BillDetailBean.
     */
    private BillDetailBean selectedBill;
    private BillSelectPopWindow billSelectWindow;
    /**
     * Fees for the current bill. While null, setBillFee hides the pay panel and the draw click
     * returns silently.
     */
    private BillFeeBean billFeeBean;
    private PayPopWindow payPopWindow;
    /**
     * May still be null when the pay window opens, if the bank-card query has not returned or gave
     * no data; it is passed on as is.
     */
    private BankBean bankBean;

    /**
     * Raw balance string. When it is empty or null, showPayPop passes -1 as the account value.
     */
    private String accountBalanceVal;//可用余额

    /**
     * Guards against submitting the pickup payment twice. It is cleared before the pay request and
     * set back only when that request fails or returns no data, or when the order-status query
     * returns, whether it succeeds or fails.
     */
    private boolean payClick = true;

    /**
     * The order matters: onInitIntent must run before onInitView, which checks selectedBill, and
     * onInitData starts the requests after the views they update have been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_delivery);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // mIntentData is read only when getIntentData() returns true. Otherwise selectedBill stays
        // null and the user must pick a bill from the list.
        if (getIntentData()) {
            selectedBill = (BillDetailBean) mIntentData.getSerializableExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("快递寄送");
        mTv_number = (TextView) findViewById(R.id.activity_express_delivery_number_tv);
        mTv_goods_name = (TextView) findViewById(R.id.activity_express_delivery_name_tv);
        mTv_gram = (TextView) findViewById(R.id.activity_express_delivery_gram_tv);
        mTv_address_change = (TextView) findViewById(R.id.activity_express_delivery_address_change_tv);
        mTv_name = (TextView) findViewById(R.id.activity_express_delivery_receiver_name_tv);
        mTv_tel = (TextView) findViewById(R.id.activity_express_delivery_receiver_tel_tv);
        mTv_address = (TextView) findViewById(R.id.activity_express_delivery_receiver_address_tv);
        mLl_address = (LinearLayout) findViewById(R.id.activity_express_delivery_address_ll);
        mTv_fee = (TextView) findViewById(R.id.activity_express_delivery_fee_tv);//邮费
        mTv_machining_fee = (TextView) findViewById(R.id.activity_express_delivery_machining_fee_tv);//加工费
        mTv_pay_fee = (TextView) findViewById(R.id.activity_express_delivery_pay_fee_tv);
        mTv_pay_price = (TextView) findViewById(R.id.activity_express_delivery_pay_price_tv);
        mTv_draw = (TextView) findViewById(R.id.activity_express_delivery_draw_tv);
        mTv_lease = (TextView) findViewById(R.id.activity_express_delivery_lease_tv);
        mLl_pay = (LinearLayout) findViewById(R.id.activity_express_delivery_pay_ll);
        mLl_number = (LinearLayout) findViewById(R.id.activity_express_delivery_bill_ll);

        // With a bill passed in, the number view loses its drawables and is disabled so the bill
        // cannot be switched, and the fee request starts at once.
        if (selectedBill != null) {
            mTv_number.setCompoundDrawables(null, null, null, null);
            mTv_number.setEnabled(false);
            setBillInfo();
        }
    }


    /**
     * 查银行卡详情接口
     */
    private void queryMemberBankCard() {
        // The result is only stored. It is shown nowhere until the pay window is built, and an
        // error leaves bankBean unchanged.
        ApiUtils.getUser().queryMemberBankCard(
                new JsonCallback<RequestBean<BankBean>>() {
                    @Override
                    public void onSuccess(RequestBean<BankBean> bean, Call call, Response response) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        bankBean = bean.getData();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 判断是否展示地址信息，如果展示就设置数据
     */
    public void showAddressView(AddressBean addressBean) {
        if (addressBean == null) {
            return;
        }
        mTv_address_change.setText("更换地址");
        mLl_address.setVisibility(View.VISIBLE);
        mTv_name.setText("收件人：" + addressBean.getName());
        mTv_tel.setText("联系电话：" + addressBean.getMobile());
        mTv_address.setText(addressBean.getProvinceName() + "-" + addressBean.getCityName() + "-" + addressBean.getAreaName() + "-" + addressBean.getAddress());
    }

    /**
     * Shows each fee rounded to two digits and the sum from addNum. For example, freight "10" and
     * processing "5.5" display as the two fees plus their sum. The sum is not passed through
     * keepTwoDigits here, unlike the two parts.
     */
    private void setBillFee(){
        if (billFeeBean==null){
            mLl_pay.setVisibility(View.GONE);
            return;
        }
        mTv_machining_fee.setText(NumberUtils.keepTwoDigits(billFeeBean.getProcessingFee()) + "元");
        mTv_fee.setText(NumberUtils.keepTwoDigits(billFeeBean.getFreight()) + "元");
        mTv_pay_price.setText(NumberUtils.addNum(billFeeBean.getFreight(),billFeeBean.getProcessingFee()) + "元");
        mLl_pay.setVisibility(View.VISIBLE);
    }

    /**
     * @Description: 查询当前可用额度
     */

    private void getAccountBalance() {
        // Only a success callback is given. On failure accountBalanceVal stays as it was, which is
        // null on first load, and the pay window then shows -1.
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
     * 设置提单数据
     */
    private void setBillInfo() {
        if (selectedBill == null) {
            return;
        }
        extractGoldFee();
        mTv_number.setText(selectedBill.getOrderNO());
        mTv_gram.setText(NumberUtils.keepFiveDigits(selectedBill.getTotalGram()) + "克");
        mTv_goods_name.setText(selectedBill.getProductName());
        mLl_number.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // These three requests do not depend on one another and may finish in any order. Nothing
        // here waits for them.
        memberAddress();//我的默认地址
        getAccountBalance();//我的可用额度
        queryMemberBankCard();//银行卡详情
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on view id. The number view either fetches the list on first use or reopens
        // the cached one.
        switch (v.getId()) {
            case R.id.activity_express_delivery_number_tv:
                if (billBean==null){
                    tbillCenterList();
                }else{
                    showBillSelectPop();
                }
                break;
            case R.id.activity_express_delivery_address_change_tv:
                IntentManage.getInstance().toMyAddressActivity(addressBean);
                break;
            case R.id.activity_express_delivery_draw_tv:
                if (selectedBill == null) {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }
                if (addressBean == null) {
                    ToastUtils.showNoticeToast("请先选择地址");
                    return;
                }
                // The bill and address checks warn the user, but a missing fee just returns. That
                // happens while the fee request is still pending or after it failed.
                if (billFeeBean==null){
                    return;
                }
                // Paying always goes through this prompt first. Only its cancel button leads on to
                // the pay window.
                showDialog();

                break;
            case R.id.activity_express_delivery_lease_tv:
                if (selectedBill == null) {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }
                // Lease needs only a bill; the address and fees are not checked.
                IntentManage.getInstance().toLeaseGoldActivity(selectedBill);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址选择返回
        if (requestCode == 3002 && resultCode == 3002) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("Data");
            if (bean != null) {
                addressBean = bean;
                showAddressView(addressBean);
            }
        }

    }


    /**
     * @Description:查询当前默认收货地址接口
     */
    private void memberAddress() {
        // Loads the default address. With no data or on error, the address block is hidden and the
        // label changes, while addressBean keeps its earlier value (null on first load), so the
        // draw click then asks for an address.
        ApiUtils.getMall().memberAddress(

                new JsonCallback<RequestBean<AddressBean>>() {
                    @Override
                    public void onSuccess(RequestBean<AddressBean> bean, Call call, Response response) {
                        if (bean == null || bean.getData() == null) {
                            //无地址
                            mLl_address.setVisibility(View.GONE);
                            mTv_address_change.setText("添加地址");
                            return;
                        }

                        //设置默认地址
                        addressBean = bean.getData();
                        showAddressView(addressBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        //设置为无地址
                        mLl_address.setVisibility(View.GONE);
                        mTv_address_change.setText("添加地址");
                    }
                });
    }

    /**
     * Builds a two-button prompt. The positive button sends the same selectedBill to the lease
     * screen. The negative button dismisses the prompt and opens the pay window.
     */
    private void showDialog() {
        new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData myData = new MyBuilder1Image1Text2BtnData();
                // A value of -1 is passed for the image resource; the remaining fields set text,
                // sizes and colours for the builder.
                myData.myResId = -1;
                myData.myContent = "回租此提单将获取更高收益\n是否进行回租";
                myData.myOk = "去回租";
                myData.myCancel = "不回租";
                myData.myTitle = "温馨提示";
                myData.isWebData = false;
                myData.rightBtnBg = R.drawable.bg_d8b_14e_hori_gradient_r_right;
                myData.titleSize = 14;
                myData.titleColor = 0xff333333;
                myData.contentSize = 14;
                myData.contentColor = 0xff666666;
                myData.titleSplit = true;
                myData.cancelSize = 14;
                myData.OKSize = 14;
                return myData;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentManage.getInstance().toLeaseGoldActivity(selectedBill);
            }
        })
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showPayPop();
                    }
                })
                .create().show();
    }

    /**
     * 显示支付信息
     */
    private void showPayPop() {
        payPopWindow = new PayPopWindow(getActivity());
        PayWindowBean payWindowBean = new PayWindowBean();
        payWindowBean.setBankBean(bankBean);
        if (billFeeBean!=null){
            // Pay price is freight plus processing, through BigDecimal and rounded to two digits:
            // "10" and "5.5" give 15.5. With no fee data the price is left unset.
            payWindowBean.setPayPrice(NumberUtils.keepTwoDigitsDouble(NumberUtils.toBigDecimal(NumberUtils.addNum(billFeeBean.getFreight(),billFeeBean.getProcessingFee()))));
        }
        payWindowBean.setAccount(!TextUtils.isEmpty(accountBalanceVal)?NumberUtils.keepTwoDigitsDouble(NumberUtils.toBigDecimal(accountBalanceVal)):-1);
        payWindowBean.setCancelForget(true);
        payPopWindow.setPopData(payWindowBean);
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean windowBean, int position, AbsListenerTag tag) {
                // Only the Two tag with a non-null bean and payClick true submits. The flag is
                // cleared before the request, so further taps are ignored until a callback sets it
                // back.
                if (tag == AbsListenerTag.Two && windowBean != null&&payClick) {
                    payClick = false;
                    extractGoldPay(windowBean.getPassword());
                }
            }
        });
        payPopWindow.showAtLocation(mTv_draw);
        // Re-enables the draw button after the window is shown; nothing in this class disables it.
        mTv_draw.setEnabled(true);
    }

    /**
     * 显示选择提单pop
     */
    private void showBillSelectPop() {
        // Builds a new window each time over the same billBean, so the selection flags set inside
        // it carry over to the next opening.
        billSelectWindow = new BillSelectPopWindow(getActivity());
        billSelectWindow.setPopData(billBean);
        billSelectWindow.setListener(new AbsTagDataListener<BillCenterBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterBean billCenterBean, int position, AbsListenerTag tag) {
                billBean = billCenterBean;
                // Takes the first item marked selected and stops. If none is marked, selectedBill
                // keeps its previous value, and setBillInfo still asks for that bill's fee again.
                for (int i = 0; i < billBean.getDataList().size(); i++) {
                    BillCenterItemBean itemBean = billBean.getDataList().get(i);
                    if (!itemBean.isSelected()) {
                        continue;
                    }

                    selectedBill = new BillDetailBean();
                    selectedBill.setAddTime(itemBean.getAddTime());
                    selectedBill.setSource(itemBean.getSource());
                    selectedBill.setTotalGram(itemBean.getTotalGram());
                    selectedBill.setOrderNO(itemBean.getOrderNO());
                    selectedBill.setProductName(itemBean.getProductName());
                    break;
                }
                setBillInfo();
            }
        });
        billSelectWindow.showAtLocation(mTv_lease);
    }

    /**
     * @Description: 提单列表
     */
    private void tbillCenterList() {
        // An empty list, a null body or a null data list shows a toast and leaves billBean null,
        // so the next click asks the server again.
        ApiUtils.getBill().tbillCenterList(

                new JsonCallback<RequestBean<BillCenterBean>>() {
                    @Override
                    public void onSuccess(RequestBean<BillCenterBean> billBeanRequestBean, Call call, Response response) {
                        if (billBeanRequestBean == null || billBeanRequestBean.getData() == null || ArrayUtils.listIsNull(billBeanRequestBean.getData().getDataList())) {
                            ToastUtils.showCenter("你暂时还没有提单");
                            return;
                        }
                        billBean = billBeanRequestBean.getData();
                        showBillSelectPop();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * @Description: 提金
     */
    private void extractGoldPay(String password) {
        // Depends on addressBean and selectedBill being non-null. The draw click checks both
        // before the prompt that leads here.
        String fullAddress = addressBean.getProvinceName() + "-" + addressBean.getCityName() + "-" + addressBean.getAreaName() + "-" + addressBean.getAddress();
        ApiUtils.getBill().extractGoldPay(
                addressBean.getName(),
                addressBean.getMobile(),
                fullAddress,
                password,
                selectedBill.getOrderNO(),
                new DialogCallback<RequestBean<String>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                        // Without data there is no order to query, so payClick is restored to let
                        // the user try again.
                        if (stringRequestBean == null || stringRequestBean.getData() == null) {
                            payClick = true;
                            return;
                        }
                        // The returned string is used as the key for the status query and is
                        // passed on to the bill result screen.
                        queryOrderStatus(stringRequestBean.getData().toString());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        payClick = true;
                    }
                });
    }
    /**
     * @Description: 查询订单状态
     */
    private void queryOrderStatus(String delivery) {
        // Looks up the order created by extractGoldPay and decides which screen comes next.
        ApiUtils.getPay().queryOrderStatus(delivery, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OrderStatusBean> orderStatusBeanRequestBean, Call call, Response response) {
                // Reset first, so every success path, including the empty one below, allows
                // another payment attempt.
                payClick = true;
                // With empty data the pay window stays open and the activity does not finish.
                if (orderStatusBeanRequestBean == null || orderStatusBeanRequestBean.getData() == null)
                    return;
                if (payPopWindow != null && payPopWindow.isShowing()) {
                    payPopWindow.dismiss();
                }

                //按订单状态跳转结果页
                if (orderStatusBeanRequestBean.getData().getStatus().equals("2")) {
                    IntentManage.getInstance().toBillResultActivity(22, delivery, 0.00d, 0);
                } else if(orderStatusBeanRequestBean.getData().getStatus().equals("3")){
                    IntentManage.getInstance().toPayResultActivity(
                            25,
                            "");
                }else if(orderStatusBeanRequestBean.getData().getStatus().equals("1")) {
                    IntentManage.getInstance().toPayResultActivity(
                            25,
                            "");
                }

                // Reached whenever data was present, whatever the status.
                finish();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                payClick = true;
            }
        });
    }


    /**
     * @Description:提金费用
     */

    private void extractGoldFee() {
        // Each success overwrites billFeeBean and refreshes the panel. An error or empty data
        // leaves the previous billFeeBean and the panel unchanged.
        ApiUtils.getBill().extractGoldFee(
                selectedBill.getOrderNO(),

                new DialogCallback<RequestBean<BillFeeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<BillFeeBean> billFeeBeanRequestBean, Call call, Response response) {
                        if (billFeeBeanRequestBean==null||billFeeBeanRequestBean.getData()==null)
                            return;
                        billFeeBean = billFeeBeanRequestBean.getData();
                        setBillFee();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    @Override
    public void onEventMainThread(EventModel dataEvent) {
        super.onEventMainThread(dataEvent);
        if (dataEvent == null) {
            return;
        }

        // Closes this screen when an event whose description is "bill_result" arrives, unless the
        // activity is already finishing.
        if (!TextUtils.isEmpty(dataEvent.getDesc()) && dataEvent.getDesc().equals("bill_result")
                && !isFinishing()) {
            finish();
        }
    }
}
