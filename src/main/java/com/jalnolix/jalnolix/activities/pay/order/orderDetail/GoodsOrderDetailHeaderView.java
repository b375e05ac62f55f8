/*
 * Header of the order detail list, showing the order number and time, a status line with an
 * optional tip, logistics details and the recipient. onInitView binds the views once and starts
 * with the logistics and recipient blocks hidden. setData fills them from each new order bean: it
 * picks the status text and logistics fields by status code, then reveals the recipient block.
 */
package com.jalnolix.jalnolix.activities.pay.order.orderDetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class GoodsOrderDetailHeaderView extends AbsView<AbsListenerTag, GoodsOrderDetailBean> {
    public GoodsOrderDetailHeaderView(Activity activity) {
        super(activity);
    }

    private TextView mTv_order_number;
    private TextView mTv_order_time;

    private TextView mTv_status;
    private TextView mTv_tips;

    private LinearLayout mLl_express;
    private TextView mTv_no_express;
    private TextView mTv_express_channel;
    private TextView mTv_express_tel;
    private TextView mTv_express_number;

    private LinearLayout mLl_receiver;
    private TextView mTv_receiver_name;
    private TextView mTv_receiver_tel;
    private TextView mTv_receiver_address;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.activity_goods_order_header;
    }

    @Override
    protected void onInitView() {

        // 订单编号和下单时间
        mTv_order_number = findViewByIdNoClick(R.id.activity_goods_order_one_tv);
        mTv_order_time = findViewByIdNoClick(R.id.activity_goods_order_two_tv);

        // 订单状态和文案
        mTv_status = findViewByIdNoClick(R.id.activity_goods_order_detail_status_tv);
        mTv_tips = findViewByIdNoClick(R.id.tv_tips);


        // 物流信息
        mLl_express = findViewByIdNoClick(R.id.activity_goods_order_detail_express_ll);
        mLl_express.setVisibility(View.GONE);
        mTv_no_express = findViewByIdNoClick(R.id.activity_goods_order_detail_no_express_tv);
        mTv_express_channel = findViewByIdNoClick(R.id.activity_goods_order_detail_express_channel_tv);
        mTv_express_tel = findViewByIdNoClick(R.id.activity_goods_order_detail_express_tel_tv);
        mTv_express_number = findViewByIdNoClick(R.id.activity_goods_order_detail_express_number_tv);

        // 收件信息
        mLl_receiver = findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_ll);
        // The recipient block stays hidden until the first non-null bean reaches setData.
        mLl_receiver.setVisibility(View.GONE);
        mTv_receiver_name = findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_name_tv);
        mTv_receiver_tel = findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_tel_tv);
        mTv_receiver_address = findViewByIdNoClick(R.id.activity_goods_order_detail_receiver_address_tv);
    }

    @Override
    public void setData(GoodsOrderDetailBean data, int type) {
        super.setData(data, type);

        onFormatView();
        // A null bean skips every text update, so whatever the header showed before stays on
        // screen.
        if (data == null) {
            return;
        }

       // 下单时间,订单编号,订单状态
        mTv_order_time.setText(data.getAddTime());
        mTv_order_number.setText(data.getSerial());
        // Statuses 2 and 5 get fixed text and hide the tip, while 3 and 4 both read as awaiting
        // receipt and show the tip. Any other code leaves the status, tip and logistics views as
        // they were.
        switch (data.getStatus()) {
            case 2:   // 交易关闭
                // 订单状态和文案
                mTv_tips.setVisibility(View.GONE);
                mTv_status.setText("交易关闭");

                break;
            case 3: // 待收货
            case 4: // 已发货
                // 订单状态和文案
                mTv_status.setText("等待收货");
                mTv_tips.setVisibility(View.VISIBLE);


                // 物流信息
                mLl_express.setVisibility(View.GONE);

                // 没有任何物流的信息
                if (TextUtils.isEmpty(data.getLogisticsNo())) {
                    mTv_express_channel.setVisibility(View.GONE);
                    mTv_express_tel.setVisibility(View.GONE);
                    mTv_express_number.setVisibility(View.GONE);

                    mTv_no_express.setVisibility(View.VISIBLE);
                }else {
                    // 有物流信息

                    mTv_express_channel.setText("配送企业：" + getData().getLogisticsName());
                    mTv_express_tel.setText("联系电话：" + getData().getLogisticsTel());
                    mTv_express_number.setText("快递单号：" + getData().getLogisticsNo());
                }

                break;

            case 5: // 交易完成
                // 订单状态和文案
                mTv_tips.setVisibility(View.GONE);
                mTv_status.setText("交易完成");

                // 物流信息

                mLl_express.setVisibility(View.GONE);

                // Completed orders fill the logistics lines without the empty-number check used
                // for statuses 3 and 4.
                mTv_express_channel.setText("配送企业：" + getData().getLogisticsName());
                mTv_express_tel.setText("联系电话：" + getData().getLogisticsTel());
                mTv_express_number.setText("快递单号：" + getData().getLogisticsNo());


                break;

            default:
                break;


        }

        // 任何状态都显示收件信息
        mLl_receiver.setVisibility(View.VISIBLE);
        mTv_receiver_name.setText("收件人：" + data.getFullName());
        mTv_receiver_tel.setText("联系电话：" + data.getTelephone());
        // The address is set without a label, unlike the name and phone lines above it.
        mTv_receiver_address.setText(data.getAddress());




    }

    @Override
    protected void onClickView() {


    }
}
