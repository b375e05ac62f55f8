/*
 * Header of the pay-waiting list showing receiver details, the order serial, a time and the
 * remaining-pay countdown. onInitView hides the express and receiver blocks and shows the
 * change-address button; setData reveals the receiver block and fills it from the order. The
 * activity calls setTimer every second after lowering the order's remaining seconds, and a tap on
 * the change-address button is forwarded as tag Default to the listener the activity sets.
 */
package com.jalnolix.jalnolix.activities.mall.goodPayWaiting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.times.MyTimes;
import com.jalnolix.jalnolix.R;

/**
 * 商品支付详情界面头部
 */
public class GoodsPayWaitingHeaderView extends AbsView<AbsListenerTag, GoodsOrderDetailBean> {
    private LinearLayout mLl_express;
    private TextView mTv_express_channel;
    private TextView mTv_express_tel;
    private TextView mTv_express_number;
    private TextView mTv_receiver_address;
    private TextView mTv_receiver_tel;
    private TextView mTv_receiver_name;
    private LinearLayout mLl_receiver;
    private TextView mTv_expire_time;
    private TextView mTv_order_number;
    private TextView mTv_time;

    public GoodsPayWaitingHeaderView(Activity activity) {
        super(activity);

    }

    @Override
    protected void onInitView() {
        mLl_express = (LinearLayout) findViewByIdNoClick(R.id.activity_goods_order_detail_express_ll);
        mLl_express.setVisibility(View.GONE);
        mTv_express_channel = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_express_channel_tv);
        mTv_express_tel = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_express_tel_tv);
        mTv_express_number = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_express_number_tv);

        mLl_receiver = (LinearLayout) findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_ll);
        mLl_receiver.setVisibility(View.GONE);
        // Registered through findViewByIdOnClick so taps reach onClick below.
        findViewByIdOnClick(R.id.mall_order_header_address_change_tv).setVisibility(View.VISIBLE);
        mTv_receiver_name = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_name_tv);
        mTv_receiver_tel = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_tel_tv);
        mTv_receiver_address = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_address_tv);
        mTv_expire_time = (TextView) findViewByIdOnClick(R.id.activity_good_pay_waiting_expire_time_tv);
        mTv_order_number = (TextView) findViewByIdOnClick(R.id.activity_good_pay_waiting_order_number_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.activity_good_pay_waiting_time_tv);
    }


    @Override
    public void setData(GoodsOrderDetailBean t, int position) {
        super.setData(t, position);
        onFormatView();
        if (t == null) {
            return;
        }
        mTv_time.setText(getData().getPayTime());
        mLl_receiver.setVisibility(View.VISIBLE);
        mTv_receiver_name.setText("收件人：" + getData().getFullName());
        mTv_receiver_tel.setText("联系电话：" + getData().getTelephone());
        mTv_receiver_address.setText(getData().getAddress());
        mTv_order_number.setText(getData().getSerial());
        mTv_time.setText(getData().getAddTime());
    }

    /**
     * Formats the order's remaining seconds with MyTimes.getHHMMSS; getData() must already be set,
     * which the activity ensures by calling setData before the first tick.
     */
    public void setTimer() {
        if (mTv_order_number != null) {
            mTv_expire_time.setText("剩余支付时间：" + MyTimes.getHHMMSS("" + getData().getStopPayTimeSecond()));
        }
    }

    /**
     * 物流信息展示
     */
    public void showInfoView(AddressBean mBean) {
        // Fills the receiver block from an AddressBean instead of the order, and strips the
        // address text's drawables and their padding.
        if (mBean == null) {
            return;
        }
        mLl_receiver.setVisibility(View.VISIBLE);
        mTv_receiver_name.setText("收件人：" + mBean.getName());
        mTv_receiver_tel.setText("联系电话：" + mBean.getMobile());
        mTv_receiver_address.setCompoundDrawables(null, null, null, null);
        mTv_receiver_address.setCompoundDrawablePadding(0);
        // Joins the parts with "-", e.g. province A, city B, area C and street D give "A-B-C-D".
        mTv_receiver_address.setText(mBean.getProvinceName() + "-" + mBean.getCityName() + "-" + mBean.getAreaName() + "-" + mBean.getAddress());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //快递修改地址
            case R.id.mall_order_header_address_change_tv:

                // The activity reacts to this tag by opening the address screen with its current
                // address.
                onTagClick(AbsListenerTag.Default);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.activity_goods_pay_waiting_header;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }


}
