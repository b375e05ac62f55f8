/*
 * Shows the detail of one bill: number, weight in grams, time and source. The "Type" extra picks
 * which of three bill endpoints is queried with the "Id" extra, and every success callback fills
 * the same four text views and stores the bill number in billNo. The title bar's right text and
 * the underlined records view both use billNo, so each does nothing until a detail request has
 * succeeded. onCreate reads the intent, binds views, sends the request and wires clicks, in that
 * order.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillDrawDetailBean;
import com.app.data.bean.api.bill.BillLeaseDetailBean;
import com.app.data.bean.api.bill.BillSoldDetailBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提单详情
 */

public class BillLeaseDetailActivity extends BaseActivity<BillLeaseDetailBean> {

    /**
     * Filled only by a successful detail callback; each endpoint writes the same four fields, and
     * mTv_records is the link to the records screen.
     */
    private TextView mTv_number, mTv_gram, mTv_time, mTv_source,mTv_records;
    /**
     * Both come from the "Id" and "Type" extras; typeVal decides which endpoint payTbillDetail
     * calls.
     */
    private String idVal, typeVal;
    private EmptyView emptyView;
    /**
     * From the "Data" extra, defaulting to false; when true, the back button goes to the mine
     * fragment instead of closing this screen.
     */
    private boolean toMine;

    /**
     * Null until a detail response arrives; the contract and records actions return early while it
     * is empty.
     */
    private String billNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_bill_detail);
        // The intent must be read first, because onInitData sends its request with idVal and
        // typeVal, and the views must be bound before any callback writes to them.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // If getIntentData() returns false, the fields stay null and false, so onInitData sends no
        // request.
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Id");
            typeVal = mIntentData.getStringExtra("Type");
            toMine = mIntentData.getBooleanExtra("Data", false);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("提单详情");
        // The right text is the entry to the lease-back agreement; tapping it only acts once
        // billNo is set.
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        getTitleBar().getRightTextView().setText("回租协议");
        getTitleBar().getRightTextView().setTextColor(0xffBB8D48);
        getTitleBar().getRightTextView().setTextSize(14);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mTv_number = (TextView) findViewById(R.id.activity_bill_detail_number_tv);
        mTv_gram = (TextView) findViewById(R.id.activity_bill_detail_gram_tv);
        mTv_time = (TextView) findViewById(R.id.activity_bill_detail_time_tv);
        mTv_source = (TextView) findViewById(R.id.activity_bill_detail_source_tv);
        mTv_records = (TextView) findViewById(R.id.activity_lease_detail_records_tv);

        // The records text is underlined to look like a link; its click is handled in onClick at
        // the end.
        TextViewUtils.setXiaHuaXian(mTv_records);
        mTv_records.setVisibility(View.VISIBLE);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // With an empty id no request is made, so the empty view stays as it is and billNo stays
        // null.
        if (!TextUtils.isEmpty(idVal)) {
            payTbillDetail(idVal);
        }
    }

    /**
     * Each type is tested separately. The type strings are all different, so at most one request
     * is sent, and an unknown type sends none. typeVal must be non-null here, because equals is
     * called on it.
     */
    private void payTbillDetail(String idVal) {
        // "bill_lease" and "bill_result" share the lease-back endpoint and BillLeaseDetailBean.
        if (typeVal.equals("bill_lease") || typeVal.equals("bill_result")) {
            ApiUtils.getBill().leasebackDetail(idVal, new JsonCallback<RequestBean<BillLeaseDetailBean>>(getActivity()) {

                @Override
                public void onSuccess(RequestBean<BillLeaseDetailBean> responeBean, Call call, Response response) {
                    // A null body or null data leaves every view and the empty view unchanged.
                    if (responeBean != null && responeBean.getData() != null) {
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                        mTv_number.setText(responeBean.getData().getTbillNO());
                        // The gram value goes through NumberUtils.keepFiveDigits, and "克" is
                        // appended to the result.
                        mTv_gram.setText(NumberUtils.keepFiveDigits(responeBean.getData().getTotalGram()) + "克");
                        mTv_time.setText(responeBean.getData().getTbillTime());
                        mTv_source.setText(responeBean.getData().getSource());
                        // The bill number shown is also the key for the contract and records
                        // requests.
                        billNo = responeBean.getData().getTbillNO();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On failure the empty view shows the no-network image, and tapping it calls
                    // onResume.
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag defaultViewId) {
                            onResume();
                        }
                    });
                }
            });
        }
        if (typeVal.equals("bill_effective_post")) {
            // The argument 1 goes with "bill_effective_post", and 2 goes with
            // "bill_effective_store" below. Both use the extract-gold endpoint.
            ApiUtils.getBill().extractGoldDetail(idVal, 1, new JsonCallback<RequestBean<BillDrawDetailBean>>(getActivity()) {

                @Override
                public void onSuccess(RequestBean<BillDrawDetailBean> responeBean, Call call, Response response) {
                    if (responeBean != null && responeBean.getData() != null) {
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                        // BillDrawDetailBean uses getTbillNo and getGram, where the lease and sold
                        // beans use getTbillNO and getTotalGram.
                        mTv_number.setText(responeBean.getData().getTbillNo());
                        mTv_gram.setText(NumberUtils.keepFiveDigits(responeBean.getData().getGram()) + "克");
                        mTv_time.setText(responeBean.getData().getTbillTime());
                        mTv_source.setText(responeBean.getData().getSource());
                        billNo = responeBean.getData().getTbillNo();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag defaultViewId) {
                            onResume();
                        }
                    });
                }
            });
        }
        if (typeVal.equals("bill_effective_store")) {
            ApiUtils.getBill().extractGoldDetail(idVal, 2, new JsonCallback<RequestBean<BillDrawDetailBean>>(getActivity()) {

                @Override
                public void onSuccess(RequestBean<BillDrawDetailBean> responeBean, Call call, Response response) {
                    if (responeBean != null && responeBean.getData() != null) {
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                        mTv_number.setText(responeBean.getData().getTbillNo());
                        mTv_gram.setText(NumberUtils.keepFiveDigits(responeBean.getData().getGram()) + "克");
                        mTv_time.setText(responeBean.getData().getTbillTime());
                        mTv_source.setText(responeBean.getData().getSource());
                        billNo = responeBean.getData().getTbillNo();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag defaultViewId) {
                            onResume();
                        }
                    });
                }
            });
        }
        if (typeVal.equals("bill_sold")) {
            // Sold bills use their own endpoint and BillSoldDetailBean, but fill the screen in the
            // same way.
            ApiUtils.getBill().tbillSaleDetail(idVal, new JsonCallback<RequestBean<BillSoldDetailBean>>(getActivity()) {

                @Override
                public void onSuccess(RequestBean<BillSoldDetailBean> responeBean, Call call, Response response) {
                    if (responeBean != null && responeBean.getData() != null) {
                        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                        mTv_number.setText(responeBean.getData().getTbillNO());
                        mTv_gram.setText(NumberUtils.keepFiveDigits(responeBean.getData().getTotalGram()) + "克");
                        mTv_time.setText(responeBean.getData().getTbillTime());
                        mTv_source.setText(responeBean.getData().getSource());
                        billNo = responeBean.getData().getTbillNO();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag defaultViewId) {
                            onResume();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag defaultViewId) {
                // Back goes to the mine fragment when the "Data" extra was true; otherwise it just
                // finishes this activity.
                if (defaultViewId.equals(TitleBarView_Tag.left)) {
                    if (toMine) {
                        ViewUtils.goMineFragment();
                    } else {
                        finish();
                    }
                }

                if (defaultViewId.equals(TitleBarView_Tag.right)) {
                    // Before billNo arrives, the right-hand tap is ignored, so no contract request
                    // is sent with an empty number.
                    if (TextUtils.isEmpty(billNo)) {
                        return;
                    }
                    getContact();
                }
            }
        });
    }

    /**
     * Fetches the contract for billNo and opens its preview URL in the web banner activity with an
     * empty title.
     */
    private void getContact() {
        // Unlike the detail calls, no activity is passed to this callback and onError is not
        // overridden here. A null body or null data opens nothing.
        ApiUtils.getPay().getContract(billNo, new JsonCallback<RequestBean<ContractBean>>() {

            @Override
            public void onSuccess(RequestBean<ContractBean> responeBean, Call call, Response response) {
                if (responeBean != null && responeBean.getData() != null) {
                    IntentManage.getInstance().toWebBannerActivity("", responeBean.getData().getPreviewUrl());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click on the records view opens the footmark screen for billNo, and is ignored while
        // billNo is empty.
        if (v.getId() == R.id.activity_lease_detail_records_tv) {
            if (TextUtils.isEmpty(billNo)) {
                return;
            }
            IntentManage.getInstance().toBillFootmarkActivity(billNo);
        }
    }

}
