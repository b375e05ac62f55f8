/*
 * Shows the details of one failed payment record. onCreate runs the hooks in a fixed order: the
 * intent gives the record id and an optional error message, the views are looked up, a detail
 * request is sent only when an id exists, and onSetViewData fills the text views from the bean
 * stored with setData. The first onSetViewData call in onCreate returns early because no bean is
 * stored yet, so the request callback calls it again once data arrives. The title bar's right text
 * dials the customer phone, and a click on the buy view opens a screen chosen by product type.
 */
package com.jalnolix.jalnolix.activities.pay.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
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
 * 其他失败支付详情
 */
public class InvalidDetailActivity extends BaseActivity<BillDetailBean> {

    /**
     * Record id from the "Id" extra; the detail request is sent only when it is non-empty.
     */
    private String idVal;
    /**
     * Failure text from the "Data" extra; it replaces the reason text only when non-empty,
     * otherwise the layout's own text stays.
     */
    private String errMsg;
    private NestedScrollView mSc;
    private EmptyView emptyView;
    /**
     * mTv_status and mTv_buy are looked up but never given text here.
     */
    private TextView mTv_status, mTv_reason, mTv_start_time, mTv_order_number, mTv_serial_number, mTv_name, mTv_type, mTv_gram, mTv_amount, mTv_buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before onInitView, because every findViewById there depends
        // on it.
        setContentView(R.layout.activity_invalid_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // The extras are read only when getIntentData() returns true; otherwise idVal stays null
        // and onInitData sends no request.
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Id");
            errMsg = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        // Colour int 0 is fully transparent, so the screen background shows through the title bar.
        getTitleBar().getBgImage().setBackgroundColor(0);
        getTitleBar().getRightTextView().setText("联系客服");
        // Opaque ARGB colour: alpha FF, then red 00, green 78, blue FF.
        getTitleBar().getRightTextView().setTextColor(0xFF0078FF);
        getTitleBar().getRightTextView().setTextSize(14);
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        mTv_status = (TextView) findViewById(R.id.activity_invalid_detail_status_tv);
        mTv_reason = (TextView) findViewById(R.id.activity_invalid_detail_reason_tv);
        mTv_start_time = (TextView) findViewById(R.id.activity_invalid_detail_start_time_tv);
        mTv_order_number = (TextView) findViewById(R.id.activity_invalid_detail_order_number_tv);
        mTv_serial_number = (TextView) findViewById(R.id.activity_invalid_detail_serial_number_tv);
        mTv_name = (TextView) findViewById(R.id.activity_invalid_detail_name_tv);
        mTv_type = (TextView) findViewById(R.id.activity_invalid_detail_type_tv);
        mTv_gram = (TextView) findViewById(R.id.activity_invalid_detail_gram_tv);
        mTv_amount = (TextView) findViewById(R.id.activity_invalid_detail_amount_tv);
        mTv_buy = (TextView) findViewById(R.id.activity_invalid_detail_buy_tv);
        mSc = (NestedScrollView) findViewById(R.id.activity_invalid_detail_sc);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // The empty view starts hidden so the detail layout is visible while the request runs.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // With no id, nothing is fetched and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(idVal)) {
            payTbillDetail();
        }
    }

    /**
     * 其他失败详情
     */
    private void payTbillDetail() {
        ApiUtils.getPay().payTbillDetail(idVal, new DialogCallback<RequestBean<BillDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillDetailBean> operationLogListRequestBean, Call call, Response response) {
                // A null body or null data returns without changing the screen and without showing
                // an empty state.
                if (operationLogListRequestBean == null || operationLogListRequestBean.getData() == null) {
                    return;
                }
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                // The bean must be stored before onSetViewData runs, since that method and the buy
                // click read it through getData().
                setData(operationLogListRequestBean.getData());
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the network-problem message and image, with a tap handler for retrying.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag emptyView_tag) {
                        // The retry goes through onResume, not through payTbillDetail directly.
                        onResume();
                    }
                });
            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Guards the call from onCreate, which runs before any response has arrived.
        if (getData() == null) {
            return;
        }
        mTv_order_number.setText(getData().getOrderNO());
        // The serial-number view is filled from getOrderNO(), the same source as the order number.
        mTv_serial_number.setText(getData().getOrderNO());
        // The gram total is formatted by NumberUtils.keepNoDigits, and the 克 unit is appended.
        mTv_gram.setText(NumberUtils.keepNoDigits(getData().getTotalGram()) + "克");
        mTv_start_time.setText(getData().getAddTime());
        mTv_name.setText(getData().getProductName());
        if (!TextUtils.isEmpty(errMsg)) {
            mTv_reason.setText(errMsg);
        }
        // Only product type codes 6, 8 and 9 have labels; any other code leaves mTv_type as it
        // was.
        switch (getData().getProductType()) {
            case 6:
                mTv_type.setText("实物金");
                break;
            case 8:
                mTv_type.setText("安稳金");
                break;
            case 9:
                mTv_type.setText("折扣金");
                break;
        }
        mTv_amount.setText(NumberUtils.keepNoDigits(getData().getPayAmount()) + "元");
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // Left tag closes the screen; right tag dials the number in the customer_phone_num string
        // resource.
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    finish();
                }
                if (tag == TitleBarView_Tag.right) {
                    ViewUtils.doCallPhone(getString(R.string.customer_phone_num));
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Only the buy view is handled. Nothing happens before data arrives. Types 6 and 8 open
        // the draw-gold screen, 9 goes to the home screen, and any other type does nothing.
        switch (v.getId()) {
            case R.id.activity_invalid_detail_buy_tv:
                if (getData() == null) {
                    return;
                }
                switch (getData().getProductType()) {
                    case 6:
                    case 8:
                        IntentManage.getInstance().toDrawGoldActivity();
                        break;
                    case 9:
                        ViewUtils.goHome();
                        break;
                }
                break;
        }
    }
}
