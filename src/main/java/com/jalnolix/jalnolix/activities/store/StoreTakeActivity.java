/*
 * Submits an in-store pickup of a gold bill. The bill comes either from the intent's "Data" extra
 * or from a popup fed by tbillCenterList. The store comes back from StoreSelectActivity as result
 * 3006. The phone is prefilled from the local user model and the contact name from the member API.
 * The pickup button needs both a bill and a store, then offers lease-back in a dialog. Declining
 * opens the password popup, which drives extractGoldPay and then queryOrderStatus; that routes to
 * a result screen and finishes. The payClick flag spans this two-request chain so only one
 * submission runs at a time.
 */
package com.jalnolix.jalnolix.activities.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.mine.MemberBean;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.api.store.StoreListBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.drawGold.BillSelectPopWindow;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 门店提货
 */
public class StoreTakeActivity extends BaseActivity {
    private LinearLayout mLl_bill, mLl_store;
    private TextView mTv_bill_number, mTv_bill_gram, mTv_bill_time, mTv_bill_source;
    private TextView mTv_contacts, mTv_phone;
    private TextView mTv_name, mTv_address;
    private TextView mTv_notice;
    private BillSelectPopWindow billSelectWindow;
    /**
     * Cached bill list with its selection flags. Null until the first successful tbillCenterList,
     * after which the popup reuses it.
     */
    private BillCenterBean billBean;
    /**
     * The bill to pick up or lease, required by both buttons. Pickup sends only its order number.
     */
    private BillDetailBean selectedBill;
    /**
     * Chosen store, set only from onActivityResult. Its id is sent with the pickup.
     */
    private StoreListBean storeBean;
    private DBUserModel dbUserModel;

    /**
     * True while no pickup is in flight. The password confirm sets it false, and every failure
     * path plus the status response set it back.
     */
    private boolean payClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_take);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // When getIntentData() returns true, a bill passed under "Data" is preselected; onInitView
        // then shows it via setBillInfo.
        if (getIntentData()) {
            selectedBill = (BillDetailBean) mIntentData.getSerializableExtra("Data");
        }

    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("门店提货");
        mTv_bill_number = (TextView) findViewById(R.id.activity_store_take_bill_number_tv);
        mLl_bill = (LinearLayout) findViewById(R.id.activity_store_take_bill_ll);
        mTv_bill_gram = (TextView) findViewById(R.id.activity_store_take_bill_gram_tv);
        mTv_bill_time = (TextView) findViewById(R.id.activity_store_take_bill_time_tv);
        mTv_bill_source = (TextView) findViewById(R.id.activity_store_take_bill_source_tv);
        mTv_contacts = (TextView) findViewById(R.id.activity_store_take_contacts_tv);
        mTv_phone = (TextView) findViewById(R.id.activity_store_take_phone_tv);
        mTv_name = (TextView) findViewById(R.id.activity_store_take_store_name_tv);
        mLl_store = (LinearLayout) findViewById(R.id.activity_store_take_store_ll);
        mTv_address = (TextView) findViewById(R.id.activity_store_take_address_tv);
        mTv_notice = (TextView) findViewById(R.id.activity_store_take_notice_tv);
        findViewById(R.id.activity_store_take_draw_tv);
        findViewById(R.id.activity_store_take_lease_tv);   //回租黄金

        // No-op when no bill was passed in. The bill panel then stays hidden until one is chosen.
        setBillInfo();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            dbUserModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
            // The casted model is checked again because the cast result, not the base getter, is
            // what gets used below.
            if (dbUserModel == null) {
                return;
            }
            mTv_phone.setText(dbUserModel.getMobile());
            // The contact name arrives asynchronously. extractGoldPay later sends whatever text
            // the contact view holds at that moment.
            memberUser(dbUserModel.getId());
        }

    }

    private void memberUser(String userId) {
        ApiUtils.getmAssets().memberUser(userId, new JsonCallback<RequestBean<MemberBean>>() {
            @Override
            public void onSuccess(RequestBean<MemberBean> requestBean, Call call, Response response) {

                if (requestBean != null && requestBean.getData() != null) {
                    mTv_contacts.setText("" + requestBean.getData().getName());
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

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            //提货
            case R.id.activity_store_take_draw_tv:

                // The bill is checked before the store, so with neither chosen only the bill
                // prompt appears.
                if (selectedBill == null) {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }

                if (storeBean == null) {
                    ToastUtils.showNoticeToast("请先选择门店");
                    return;
                }
                showDialog();
                break;
            //回租黄金
            case R.id.activity_store_take_lease_tv:
                if (selectedBill == null) {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }
                IntentManage.getInstance().toLeaseGoldActivity(selectedBill);
                break;
            //选择门店
            case R.id.activity_store_take_store_name_tv:
                // The chosen store comes back in onActivityResult, which accepts it only when
                // requestCode and resultCode are both 3006.
                IntentManage.getInstance().toStoreSelectActivity();
                break;
            case R.id.activity_store_take_bill_number_tv:
                // The first tap fetches the list. Later taps reopen the popup with the cached
                // billBean, keeping the earlier selection.
                if (billBean == null) {
                    tbillCenterList();
                } else {
                    showBillSelectPop();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3006 && resultCode == 3006) {
            storeBean = (StoreListBean) data.getSerializableExtra("Data");
            if (storeBean != null) {
                setStoreInfo();
            }
        }
    }

    private void setStoreInfo() {
        mLl_store.setVisibility(View.VISIBLE);
        mTv_name.setText(storeBean.getName());
        // Joins city, area and address with hyphens; for example "A", "B" and "C" give "A-B-C".
        mTv_address.setText(storeBean.getCity() + "-" + storeBean.getArea() + "-" + storeBean.getAddress());
    }

    /**
     * The dialog offers lease-back first. Its positive button goes to the lease screen with no
     * payment, and only the negative button leads to the password popup and pickup.
     */
    private void showDialog() {
        MyBuilder1Image1Text2Btn builder = new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myResId = -1;
                data.myContent = "回租此提单将获取更高收益\n是否进行回租";
                data.myOk = "去回租";
                data.myCancel = "不回租";
                data.myTitle = "温馨提示";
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
        };
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentManage.getInstance().toLeaseGoldActivity(selectedBill);
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPayPop();
            }
        });
        builder.create().show();
    }

    private void showPayPop() {
        PayPopWindow payPopWindow = new PayPopWindow(getActivity());
        payPopWindow.setPopData(new PayWindowBean());
        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean payWindowBean, int I, AbsListenerTag absListenerTag) {
                // Only a Two-tagged click carrying a bean submits. payClick drops further confirms
                // until the chain resets it.
                if (absListenerTag == AbsListenerTag.Two && payWindowBean != null) {
                    if (payClick) {
                        payClick = false;
                        extractGoldPay(payWindowBean.getPassword());
                    }
                }
            }
        });
        payPopWindow.showAtLocation(mTv_notice);
    }

    private void showBillSelectPop() {
        billSelectWindow = new BillSelectPopWindow(getActivity());
        billSelectWindow.setPopData(billBean);
        billSelectWindow.setListener(new AbsTagDataListener<BillCenterBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterBean billBean, int i, AbsListenerTag absListenerTag) {
                // The returned bean replaces the cache so the next popup opens with this
                // selection.
                StoreTakeActivity.this.billBean = billBean;
                // The first item flagged as selected wins and five of its fields are copied into a
                // new BillDetailBean. If none is flagged, selectedBill keeps its previous value.
                for (int j = 0; j < billBean.getDataList().size(); j++) {
                    BillCenterItemBean bean = billBean.getDataList().get(j);
                    if (bean.isSelected()) {
                        selectedBill = new BillDetailBean();
                        selectedBill.setAddTime(bean.getAddTime());
                        selectedBill.setSource(bean.getSource());
                        selectedBill.setTotalGram(bean.getTotalGram());
                        selectedBill.setOrderNO(bean.getOrderNO());
                        selectedBill.setProductName(bean.getProductName());
                        break;
                    }
                }
                setBillInfo();
            }
        });
        billSelectWindow.showAtLocation(mTv_notice);
    }

    private void setBillInfo() {
        if (selectedBill == null) {
            return;
        }
        mTv_bill_number.setText(selectedBill.getOrderNO());
        // The gram amount is formatted by NumberUtils.keepFiveDigits and suffixed with the gram
        // unit.
        mTv_bill_gram.setText(NumberUtils.keepFiveDigits(selectedBill.getTotalGram()) + "克");
        mTv_bill_time.setText(selectedBill.getAddTime());
        mTv_bill_source.setText(selectedBill.getSource());
        mLl_bill.setVisibility(View.VISIBLE);
    }

    //获取提单账户
    private void tbillCenterList() {
        ApiUtils.getBill().tbillCenterList(new JsonCallback<RequestBean<BillCenterBean>>() {
            @Override
            public void onSuccess(RequestBean<BillCenterBean> requestBean, Call call, Response response) {
                // A null response or an empty list leaves billBean null, so the next tap queries
                // again instead of opening the popup.
                if (requestBean != null && requestBean.getData() != null && !ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    billBean = requestBean.getData();
                    showBillSelectPop();
                } else {
                    ToastUtils.showCenter("你暂时还没有提单");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //门店提货
    private void extractGoldPay(String password) {
        // Contact and phone are taken from the on-screen text. The response data is used as the
        // order number for the status query.
        ApiUtils.getBill().extractGoldPayStore(mTv_contacts.getText().toString(), mTv_phone.getText().toString(), password
                , selectedBill.getOrderNO(), storeBean.getId(), new DialogCallback<RequestBean<String>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                        // Without an order number there is nothing to query, so the flag is reset
                        // to allow a retry.
                        if (requestBean == null || requestBean.getData() == null) {
                            payClick = true;
                            return;
                        }
                        queryOrderStatus( requestBean.getData().toString());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        payClick = true;
                    }
                });
    }

    private void queryOrderStatus(String orderNO) {
        ApiUtils.getPay().queryOrderStatus(orderNO, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OrderStatusBean> requestBean, Call call, Response response) {
                // The flag is reset before routing, so even a null result allows another
                // submission.
                payClick = true;
                if (requestBean != null && requestBean.getData() != null) {
                    // Status "2" opens the bill result screen with type 28 and the order number.
                    // "3" and "1" both open the pay result screen with 25 and an empty string.
                    if (requestBean.getData().getStatus().equals("2")) {//成功
                        IntentManage.getInstance().toBillResultActivity(28,orderNO,0,0);
                    } else if (requestBean.getData().getStatus().equals("3")) {//失败
                        IntentManage.getInstance().toPayResultActivity(25, "");
                    } else if (requestBean.getData().getStatus().equals("1")) {//处理中
                        IntentManage.getInstance().toPayResultActivity(25, "");
                    }
                    // Finishes for any non-null status, including values matching none of the
                    // three branches, leaving the user on the new screen or the previous one.
                    finish();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                payClick = true;
            }
        });
    }
}
