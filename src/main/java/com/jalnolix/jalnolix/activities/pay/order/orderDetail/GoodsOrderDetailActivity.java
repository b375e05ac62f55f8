/*
 * Shows the detail of one physical-goods order, fetched by id, and offers a follow-up action that
 * depends on the order's status. The id and a type flag come from the launching intent. onCreate
 * builds a list whose header and footer views show order-level fields while the adapter shows the
 * items. The request from onInitData completes asynchronously, stores the bean with setData and
 * calls onSetViewData again, which fills the header, footer, list and action button. Back from the
 * title bar or the hardware key goes through backStep, and the action button either confirms
 * receipt and refetches the detail, or starts a repeat purchase.
 */
package com.jalnolix.jalnolix.activities.pay.order.orderDetail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.LogUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.orderDetail.OrderDetailListAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实物商品详情
 *
 */
@Deprecated
public class GoodsOrderDetailActivity extends BaseActivity<GoodsOrderDetailBean> {
    private ListView mLv;
    private OrderDetailListAdapter mAdapter;

    private GoodsOrderDetailHeaderView mHeader;
    private GoodsOrderDetailFootView mFooter;

    private TextView mTv_next;
    private int typeVal;
    private String idVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_order_detail);

        // The order of these calls matters: onInitIntent must set idVal before onInitData sends
        // the request, and onInitView must create the header, footer, adapter and button before
        // onSetViewData touches them.
        onInitIntent();
        onInitView();
        onInitData();
        // The request has not returned yet, so getData() is still null and this call returns
        // early; it runs again from the success callback in mallOrderList.
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Without intent data idVal stays null and typeVal keeps its default of 0, so backStep
        // will still go to the mine page.
        if (getIntentData()) {
            idVal        = mIntentData.getStringExtra("Id");
            typeVal      = mIntentData.getIntExtra("Type", 0);
        }


    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("订单详情");
        // Pull-to-refresh is turned off; the detail is reloaded only after receipt is confirmed.
        onInitSwipeRefreshLayout(R.id.activity_order_detail_swipeRefresh).setEnabled(false);



        mLv = findViewByIdNoClick(R.id.activity_order_detail_lv);

        mHeader = new GoodsOrderDetailHeaderView(getActivity());
        mFooter = new GoodsOrderDetailFootView(getActivity());
        // Header and footer are attached before setAdapter, the order that older ListView versions
        // require.
        mLv.addHeaderView(mHeader.getConvertView());
        mLv.addFooterView(mFooter.getConvertView());

        mAdapter = new OrderDetailListAdapter(getActivity());
        mLv.setAdapter(mAdapter);

        mTv_next = findViewById(R.id.activity_order_detail_next_step_tv);
        mTv_next.setEnabled(true);
        // The button stays hidden until onSetViewData finds a status that has an action.
        mTv_next.setVisibility(View.GONE);

    }
    @Override
    public void onInitData() {
        super.onInitData();

        mallOrderList();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
            return;
        }
        LogUtils.dTag("OrderDetail", getData());
        mHeader.setData(getData(), -1);
        mFooter.setData(getData(), -1);


        int orderType = getData().getOrderType();

        List<ItemListBean> itemList = getData().getItemList();

        // Copies the order-level type onto every item, so each row reaches the adapter already
        // carrying it; an empty item list simply gives the adapter nothing to show.
        for (int i = 0, len = itemList.size(); i < len; i++) {
            itemList.get(i).setOrderType(orderType);
        }
        mAdapter.setList(itemList);


        // 订单状态
        switch (getData().getStatus()) {
            case 2: // 交易关闭
                mTv_next.setVisibility(View.VISIBLE);
                mTv_next.setText("重新购买");
                break;
            case 4: // 已发货
                mTv_next.setVisibility(View.VISIBLE);
                mTv_next.setText("确认收货");
                break;

            case 5: // 交易完成
                mTv_next.setVisibility(View.VISIBLE);
                mTv_next.setText("再次购买");
                break;
            default:
                mTv_next.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        getTitleBar().setListener((view, tag) -> {
            if (tag == TitleBarView_Tag.left) {
                backStep();
            }
        });


    }
    private void backStep() {

        // Only a type of 0, which is also the default when the intent lacks it, goes to the mine
        // page before the activity finishes.
        if (typeVal == 0) {
            /** 回我的页面 **/
            ViewUtils.goMineFragment();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through backStep; any other key returns false without
        // calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backStep();
                return true;

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks before the detail has loaded are ignored, because the action depends on the
        // loaded status.
        if (getData() == null) {
            return;
        }


        if (v.getId() == R.id.activity_order_detail_next_step_tv) {

            // 订单状态
            switch (getData().getStatus()) {
                case 2: // 交易关闭
                case 5: // 交易完成
                    buyAgain();

                    break;

                case 4: // 已发货
                    confirmReceiver();

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 确认收货
     */
    private void confirmReceiver() {
        // On success the detail is fetched again, so the header, list and button show the new
        // status.
        ApiUtils.getMall().confirmReceiver(idVal,
                new DialogCallback<RequestBean<String>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                        //刷新订单详情
                        mallOrderList();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    private void buyAgain() {
        if (getData() == null) {
            return;
        }
        // Only order type 1 leads to the product list; for any other type a repeat purchase does
        // nothing.
        if (getData().getOrderType() == 1) {
            ViewUtils.goProductList();
        }
    }

    private void mallOrderList() {
        ApiUtils.getMall().orderDetail(idVal,
                new DialogCallback<RequestBean<GoodsOrderDetailBean>>(getActivity()) {
                    @Override
                    public void onSuccess(RequestBean<GoodsOrderDetailBean> bean, Call call, Response response) {
                        // A null bean or payload leaves the previous data and views as they were.
                        if (bean != null && bean.getData() != null) {
                            setData(bean.getData());

                            onSetViewData();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }


}
