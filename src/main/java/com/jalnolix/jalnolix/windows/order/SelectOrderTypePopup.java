/*
 * Shows a popup listing three order types, with the background set to 0. The adapter is public, so
 * callers reach the entries through it, and tapping the mask view closes the popup.
 */
package com.jalnolix.jalnolix.windows.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.bean.base.BaseItemSelectBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;

@LayoutId(R.layout.pop_select_order_type)
public class SelectOrderTypePopup extends BasePopup {
    @BindView(R.id.include_lv)
    RecyclerView mRv;

    public BaseItemSelectAdapter<OrderTypeBean> mAdapter;

    public SelectOrderTypePopup(Context context) {
        super(context);
        setBackground(0);
    }

    @Override
    public void initView() {
        mAdapter = new BaseItemSelectAdapter<OrderTypeBean>(mContext, R.layout.item_rv_order_type) {
        };
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // List position and type code differ: positions 0, 1 and 2 carry types 0, 2 and 1, so read
        // type rather than position.
        mAdapter.addData(new OrderTypeBean("全部", 0));
        mAdapter.addData(new OrderTypeBean("黄金订单", 2));
        mAdapter.addData(new OrderTypeBean("金饰订单", 1));
    }

    @OnClick(R.id.mask_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mask_view:
                dismiss();
                break;
        }
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing popup. type is the
     * code a caller reads back.
     */
    public class OrderTypeBean extends BaseItemSelectBean {
        public int type;

        public OrderTypeBean(String title, int type) {
            super(title);
            this.type = type;
        }
    }
}
