/*
 * Builds the order page's address header from header_goods_order. The receiver block starts
 * hidden; showInfoView fills it with name, phone and a dash-joined address and hides the
 * no-address text. A tap on the address row goes to the owner as AbsListenerTag.Default, whether
 * or not an address is shown.
 */
package com.jalnolix.jalnolix.activities.mall.goodsOrder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.AddressBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

/**
 * 确认订单头部：收货地址。没有地址时显示添加提示，点击交给页面（Default）
 */
public class GoodsOrderHeaderView extends AbsView<AbsListenerTag, AddressBean> {

    private LinearLayout mLl_receiver;
    private TextView mTv_no_address;
    private TextView mTv_receiver_name;
    private TextView mTv_receiver_tel;
    private TextView mTv_receiver_address;

    public GoodsOrderHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        // The whole address row is the click target handled in onClick; the other views are only
        // looked up.
        findViewByIdOnClick(R.id.goods_order_header_address_ll);
        mLl_receiver = findViewByIdNoClick(R.id.goods_order_header_receiver_ll);
        // Hidden until an address arrives, so the no-address prompt shows first.
        mLl_receiver.setVisibility(View.GONE);
        mTv_no_address = findViewByIdNoClick(R.id.goods_order_header_no_address_tv);
        mTv_receiver_name = findViewByIdNoClick(R.id.goods_order_header_receiver_name_tv);
        mTv_receiver_tel = findViewByIdNoClick(R.id.goods_order_header_receiver_tel_tv);
        mTv_receiver_address = findViewByIdNoClick(R.id.goods_order_header_receiver_address_tv);
    }

    /**
     * 收货地址展示
     */
    public void showInfoView(AddressBean mBean) {
        // A null address changes nothing, and once an address has been shown it does not switch
        // back to the prompt.
        if (mBean == null) {
            return;
        }
        mTv_no_address.setVisibility(View.GONE);
        mLl_receiver.setVisibility(View.VISIBLE);
        mTv_receiver_name.setText("收件人：" + mBean.getName());
        mTv_receiver_tel.setText("联系电话：" + mBean.getMobile());
        // Province, city, area and detail A, B, C and D show as A-B-C-D; a null part prints as
        // "null".
        mTv_receiver_address.setText(mBean.getProvinceName() + "-" + mBean.getCityName() + "-" + mBean.getAreaName() + "-" + mBean.getAddress());
    }

    @Override
    public void onClick(View v) {
        // Only the address row reaches the owner; the layout's other ids fall through without a
        // callback.
        if (v.getId() == R.id.goods_order_header_address_ll) {
            onTagClick(AbsListenerTag.Default);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.header_goods_order;
    }

    /**
     * Left empty; clicks are dispatched by onClick above.
     */
    @Override
    protected void onClickView() {
    }

    @Override
    public void onFormatView() {
    }
}
