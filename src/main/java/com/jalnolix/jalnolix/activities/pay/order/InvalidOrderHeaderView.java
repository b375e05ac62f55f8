/*
 * Header view that inflates header_invalid_order and exposes its title TextView through
 * getmTv_title, so the owner sets the text. setData stores the bean through the base class and
 * then calls onFormatView, which is empty, so the bean never changes what is shown. The click
 * hooks are empty too.
 */
package com.jalnolix.jalnolix.activities.pay.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.jalnolix.JalnoLixHomeBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

/**
 * 失效订单头部标题view
 */
public class InvalidOrderHeaderView extends AbsView<AbsListenerTag, JalnoLixHomeBean> {
    private TextView mTv_title;

    public InvalidOrderHeaderView(Activity activity) { super(activity); }

    @Override
    protected int getConvertViewId() {
        return R.layout.header_invalid_order;
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.activity_invalid_order_tv);
    }

    @Override
    public void setData(JalnoLixHomeBean data, int position) {
        super.setData(data, position);
        onFormatView();
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {

    }

    public TextView getmTv_title() {
        return mTv_title;
    }
}
