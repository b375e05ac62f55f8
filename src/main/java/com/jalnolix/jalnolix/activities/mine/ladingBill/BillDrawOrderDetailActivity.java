package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillOrderDetailBean;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：  提单详情订单
 */

public class BillDrawOrderDetailActivity extends BaseActivity<BillOrderDetailBean> {
    private String idVal;
    private String typeVal;
    private int dataVal;

    private EmptyView emptyView;

    private TextView mTv_status;
    private TextView mTv_draw_time;

    private TextView mTv_name;
    private TextView mTv_type;

    private TextView mTv_receiver;
    private TextView mTv_tel;
    private TextView mTv_address;
    private TextView mTv_address_title;

    private TextView mTv_number;
    private TextView mTv_gram;
    private TextView mTv_time;
    private TextView mTv_source;

    private TextView mTv_fee;
    private TextView mTv_pay_price;
    private TextView mTv_express_fee;
    private LinearLayout mLl_expresss_fee;

    private TextView mTv_machining_price;
    private TextView mTv_store_name;
    private TextView mTv_receiver_title;
    private LinearLayout mLl_store_name;
    private TextView mTv_store_phone;
    private LinearLayout mLl_store_phone;

    private TextView mTv_express_tel;
    private TextView mTv_express_number;
    private TextView mTv_express_company;
    private LinearLayout mLl_express;
    private TextView mTv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init steps run in this order because each relies on the one before: extras feed the
        // request, and views must be bound before they are filled.
        setContentView(R.layout.activity_bill_draw_detail);

        onInitIntent();
        onInitView();
        onInitData();
        // Data is still null here, so this call returns early; the screen is filled again from the
        // request callback.
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Id");
            typeVal = mIntentData.getStringExtra("Type");
            // If the extra is missing, 1 is sent to the detail request.
            dataVal = mIntentData.getIntExtra("Data", 1);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        addTitleBar("订单详情");

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

        mTv_status = findViewById(R.id.activity_bill_draw_detail_status_tv);
        mTv_draw_time = findViewById(R.id.activity_bill_draw_detail_time_tv);

        mTv_name = findViewById(R.id.activity_bill_draw_detail_name_tv);
        mTv_type = findViewById(R.id.activity_bill_draw_detail_type_tv);

        mTv_receiver = findViewById(R.id.activity_bill_draw_detail_receiver_tv);
        mTv_tel = findViewById(R.id.activity_bill_draw_detail_tel_tv);
        mTv_address = findViewById(R.id.activity_bill_draw_detail_address_tv);
        mTv_address_title = findViewById(R.id.activity_bill_draw_detail_address_title_tv);

        mTv_number = findViewById(R.id.activity_bill_detail_number_tv);
        mTv_gram = findViewById(R.id.activity_bill_detail_gram_tv);
        mTv_time = findViewById(R.id.activity_bill_detail_time_tv);
        mTv_source = findViewById(R.id.activity_bill_detail_source_tv);

        mTv_fee = findViewById(R.id.activity_bill_draw_detail_fee_tv);
        mTv_express_fee = findViewById(R.id.activity_bill_draw_detail_express_fee_tv);
        mLl_expresss_fee = findViewById(R.id.activity_bill_draw_detail_express_fee_ll);

        mTv_machining_price = findViewById(R.id.activity_bill_draw_detail_machining_price_tv);
        mTv_pay_price = findViewById(R.id.activity_bill_draw_detail_pay_price_tv);

        mTv_store_name = findViewById(R.id.activity_bill_draw_detail_store_name_tv);
        mTv_receiver_title = findViewById(R.id.activity_bill_draw_detail_receiver_title_tv);
        mLl_store_name = findViewById(R.id.activity_bill_draw_detail_store_name_ll);
        mTv_store_phone = findViewById(R.id.activity_bill_draw_detail_store_phone_tv);
        mLl_store_phone = findViewById(R.id.activity_bill_draw_detail_store_phone_ll);

        mTv_express_tel = findViewById(R.id.activity_bill_draw_detail_express_tel_tv);
        mTv_express_number = findViewById(R.id.activity_bill_draw_detail_express_number_tv);
        mTv_express_company = findViewById(R.id.activity_bill_draw_detail_express_company_tv);

        mLl_express = findViewById(R.id.activity_bill_draw_detail_express_ll);
        // The express block and the cancel entry start hidden and are shown only for the statuses
        // that need them.
        mLl_express.setVisibility(View.GONE);

        mTv_cancel = findViewById(R.id.activity_bill_draw_detail_cancel_tv);
        mTv_cancel.setVisibility(View.GONE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        extractOrderFindDetail();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        // Guards the first call from onCreate, before any response has arrived.
        if (getData() == null) return;
        // A status other than 1–4 leaves the status text and colour as laid out.
        switch (getData().getStatus()) {
            case 1:
                mTv_status.setText("已预约");
                mTv_status.setTextColor(0xff0078ff);
                mTv_cancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTv_status.setText("待提货");
                mTv_status.setTextColor(0xfff10800);
                // Only express delivery (type 1) has logistics data, so self pickup keeps the
                // express block hidden even when pending or finished.
                if (getData().getType() == 1) {
                    mLl_express.setVisibility(View.VISIBLE);
                    mTv_express_tel.setText("95338");
                    mTv_express_number.setText(getData().getLogisticsNo());
                    mTv_express_company.setText(getData().getLogisticsName());
                }
                break;
            case 3:
                mTv_status.setText("已取消");
                mTv_status.setTextColor(0xff999999);
                // The extra info text appears only for cancelled orders.
                findViewByIdNoClick(R.id.activity_bill_order_detail_info_tv).setVisibility(View.VISIBLE);
                break;
            case 4:
                mTv_status.setText("已完成");
                mTv_status.setTextColor(0xff00b90e);
                if (getData().getType() == 1) {
                    mLl_express.setVisibility(View.VISIBLE);
                    mTv_express_tel.setText("95338");
                    mTv_express_number.setText(getData().getLogisticsNo());
                    mTv_express_company.setText(getData().getLogisticsName());
                }
                break;
        }

        mTv_draw_time.setText(getData().getAddTimeString());//申请时间

        mTv_name.setText(getData().getProductName());//产品

        // Type 2 relabels the receiver and address titles for a store pickup. Any other type shows
        // the delivery address, the same as type 1.
        switch (getData().getType()) {
            case 1:
                mTv_type.setText("快递寄送");//提货方式
                mTv_address.setText(getData().getAddress());
                break;
            case 2:
                mTv_type.setText("门店提货");
                mTv_receiver_title.setText("联系人");
                // The store name and phone rows are optional and collapse when the server sends
                // them empty.
                if (TextUtils.isEmpty(getData().getShopName())) {
                    mLl_store_name.setVisibility(View.GONE);
                } else {
                    mTv_store_name.setText(getData().getShopName());
                    mLl_store_name.setVisibility(View.VISIBLE);
                }
                mTv_address.setText(getData().getShopAddress());
                if (TextUtils.isEmpty(getData().getContactMobile())) {
                    mLl_store_phone.setVisibility(View.GONE);
                } else {
                    mTv_store_phone.setText(getData().getContactMobile());
                    mLl_store_phone.setVisibility(View.VISIBLE);
                }
                mTv_address_title.setText("门店地址");
                break;
            default:
                mTv_address.setText(getData().getAddress());
                break;
        }


        mTv_receiver.setText(getData().getFullname());//收件人
        mTv_tel.setText(getData().getCellphone());
        mTv_number.setText(getData().getTbillNo());//提单编号

        mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getGram()) + "克");
        mTv_time.setText(getData().getTbillTime());
        mTv_source.setText(getData().getSource());

        // Only a fee of exactly zero hides the courier fee row; any other value, even a tiny one,
        // shows it.
        if (getData().getCourierFee() == 0.00) {
            mLl_expresss_fee.setVisibility(View.GONE);
        } else {
            mLl_expresss_fee.setVisibility(View.VISIBLE);
            mTv_express_fee.setText(NumberUtils.keepFiveDigits(getData().getCourierFee()) + "元");//快递费用
        }
        mTv_machining_price.setText(NumberUtils.keepFiveDigits(getData().getProcessingFee()) + "元");//加工费用
        mTv_pay_price.setText(NumberUtils.keepFiveDigits(getData().getActualAmount()) + "元");//合计
    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag type) {
                if (type.equals(TitleBarView_Tag.left)) {
                    // A non-empty "Type" extra sends back to the mine page instead of just closing
                    // this screen.
                    if (TextUtils.isEmpty(typeVal)) {
                        finish();
                    } else {
                        ViewUtils.goMineFragment();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.activity_bill_draw_detail_cancel_tv://取消
                // The cancel entry dials the customer service number from resources; no cancel
                // request is sent from this screen.
                ViewUtils.doCallPhone(getResources().getString(R.string.customer_phone_num));
                break;
        }
    }

    /**
     * @Desc:提单订单详情
     */
    private void extractOrderFindDetail() {
        // Without an id, no request is made and the screen keeps its layout defaults.
        if (TextUtils.isEmpty(idVal)) return;
        ApiUtils.getBill().extractOrderFindDetail(idVal, dataVal, new DialogCallback<RequestBean<BillOrderDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillOrderDetailBean> bean, Call call, Response response) {
                // A response with no data leaves the screen as it is, and the empty view stays as
                // it was.
                if (bean != null && bean.getData() != null) {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);

                    // The data must be stored before it is rendered, because onSetViewData reads
                    // it through getData().
                    setData(bean.getData());
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",
                        R.mipmap.wuwangluo_image);

                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag type) {
                        // The retry tap calls onResume rather than requesting the detail again
                        // directly.
                        onResume();
                    }
                });
            }
        });
    }
}
