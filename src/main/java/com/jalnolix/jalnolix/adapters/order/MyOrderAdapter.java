/*
 * Renders the user's order list; each row shows a header, a nested goods list and status-dependent
 * action buttons. A tap on the row, or on any goods line inside it, goes through onItemChildClick.
 * Unpaid orders open the pay screen, other orders open the details page for their type, and the
 * order is then reported as viewed. Button presses are dispatched by their label text to cancel,
 * confirm-receipt or pay. Cancel and confirm call the pay API and then tell the fragment set
 * through setFragment to show a toast and refresh.
 */
package com.jalnolix.jalnolix.adapters.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.order.CloseTypeEnum;
import com.app.data.bean.api.order.MyOrderItemBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.pay.base.PayIntentBean;
import com.jalnolix.jalnolix.activities.pay.order.gold.OrderStatusEnum;
import com.jalnolix.jalnolix.fragments.pay.order.MyOrderFragment;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.template.widget.PromptDialog;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.button.ButtonLinearLayout;
import com.jalnolix.jalnolix.windows.order.CancelReasonPopup;
import com.jalnolix.jalnolix.windows.order.ReasonBean;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderAdapter extends CommonRvAdapter<MyOrderItemBean> implements
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives the toasts and list refreshes after cancel or confirm succeeds; it stays null until
     * setFragment is called.
     */
    private MyOrderFragment mFragment;

    public MyOrderAdapter(Context context) {
        super(context, R.layout.item_rv_my_order);
        // Registers itself, so child clicks declared in initOrder arrive in onItemChildClick
        // below.
        setOnItemChildClickListener(this::onItemChildClick);
    }

    // Order type 1: mall (jewellery) order, 2: gold lease order, as in the type filter and the cashier
    private void gotoDetails(int position) {
        MyOrderItemBean bean = mData.get(position);
        // Order types other than 1 and 2 fall through with no navigation.
        switch (bean.getOrderType()) {
            case 1:
                IntentManage.getInstance().toMallOrderDetails(bean.getOrderNo());
                break;
            case 2:
                IntentManage.getInstance().toGoldInvestmentOrderDetails(bean.getOrderNo());
                break;
        }
    }

    @Override
    protected void convert(CommonViewHolder holder, MyOrderItemBean bean) {
        // The order matters only in that initButton reads the same bean; each step rebinds views
        // fully because rows are recycled.
        initOrder(holder, bean);
        initGoods(holder, bean, bean.getOrderType());
        initButton(holder, bean);
    }

    private void initOrder(CommonViewHolder holder, MyOrderItemBean bean) {
        // The unread dot is hidden once isRead() is true. The button container is registered as a
        // click source so onItemChildClick can recognise it and ignore it.
        holder.setImageResource(R.id.item_rv_my_order_type_icon, getOrderIcon(bean.getOrderType()))
                .setText(R.id.item_rv_my_order_type_name, bean.getOrderTypeName())
                .setText(R.id.item_rv_my_order_time, bean.getSubmitTime())
                .setText(R.id.item_rv_my_order_status, bean.getStatusName())
                .setPriceText(R.id.item_rv_my_order_price, bean.getPayAmount())
                .setGone(R.id.item_rv_my_order_dot,!bean.isRead())
                .addOnClickListener(R.id.item_rv_my_order_layout, R.id.item_rv_my_order_button);
    }

    private void initGoods(CommonViewHolder mHolder, MyOrderItemBean bean, int orderType) {
        OrderGoodsAdapter adapter = null;
        switch (orderType) {
            case 1:
            // Unknown order types share the mall goods layout, so a goods list is always bound and
            // the adapter is never null.
            default:
                adapter = new OrderGoodsAdapter(mContext, R.layout.item_rv_my_order_mall_goods);
                break;
            case 2:
                adapter = new OrderGoodsAdapter(mContext, R.layout.item_rv_my_order_goods);
                break;
        }
        adapter.replaceData(bean.getItems());
        mHolder.setAdapter(R.id.item_rv_my_order_goods, adapter, new LinearLayoutManager(mContext));

        // A tap on a goods line is forwarded with the outer row's adapter position, not the inner
        // position, so it acts like a tap on the order itself.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemChildClick(adapter, view, mHolder.getAdapterPosition());
            }
        });
    }

    private void initButton(CommonViewHolder holder, MyOrderItemBean bean) {
        ButtonLinearLayout view = (ButtonLinearLayout) holder.getView(R.id.item_rv_my_order_button);
        // Clears buttons left over from the order this recycled row showed before.
        view.removeAllViews();
        OrderStatusEnum ose = OrderStatusEnum.getEnum(bean.getStatus());
        switch (bean.getOrderType()) {
            case 1:
                setMallButton(ose, view);
                break;
            case 2:
                setGoldButton(ose, view, bean);
                break;
        }
        // The dispatch matches on the visible label, so these strings must equal the ones added in
        // setMallButton and setGoldButton.
        view.setOnItemClickListener(text -> {
            switch (text) {
                case "取消订单":
                    cancelOrder(holder, bean);
                    break;
                case "确认收货":
                    confirmTakeGoods(holder, bean);
                    break;
                case "去支付":
                    toPay(holder, bean);
                    break;
            }
        });
    }

    private void confirmTakeGoods(CommonViewHolder holder, MyOrderItemBean item) {
        final PromptDialog dialog = new PromptDialog(mContext, "是否确认收货？");
        dialog.show();
        dialog.setOnDialogConfirmListener(new PromptDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only after the user confirms the prompt; on success the list is refreshed
                // to pick up the new status.
                ApiUtils.getPay().mallOrderConfirm(item.getOrderNo(), new JsonCallback<RequestBean<Object>>() {
                    @Override
                    public void onSuccess(RequestBean<Object> bean, Call call, Response response) {
                        mFragment.showToast("收货成功");
                        mFragment.onRefresh();
                    }
                });
            }
        });
    }

    private void setGoldButton(OrderStatusEnum ose, ButtonLinearLayout layout, MyOrderItemBean bean) {
        // Gold orders get pay and cancel buttons only while awaiting payment.
        switch (ose) {
            case WAIT_PAYMENT:
                layout.addSelected2("取消订单");
                layout.addSelected("去支付");
                break;
        }

        // A gold order can also be confirmed as received, but only when it has expired and was
        // closed by physical delivery.
        if(bean.getStatus() == OrderStatusEnum.EXPIRED.getStatus() &&
                bean.getCloseType() == CloseTypeEnum.physicalDelivery.type ){
            layout.addSelected2("确认收货");
        }
    }

    private void setMallButton(OrderStatusEnum ose, ButtonLinearLayout layout) {
        switch (ose) {
            case WAIT_PAYMENT:
                layout.addSelected2("取消订单");
                layout.addSelected("去支付");
                break;
            case WAIT_FOR_RECEIVING:
                layout.addSelected2("确认收货");
                break;
        }
    }

    private void toPay(CommonViewHolder holder, MyOrderItemBean bean) {
        // Builds the pay request from just the order number and type; the holder argument is not
        // used, which is why onItemChildClick passes null.
        PayIntentBean bean1 = new PayIntentBean(bean.getOrderNo(), bean.getOrderType());
        IntentManage.getInstance().toCommonPay(bean1);
    }

    private void cancelOrder(CommonViewHolder holder, MyOrderItemBean bean) {
        CancelReasonPopup popup = new CancelReasonPopup(mContext);
        popup.show();
        // The order is cancelled only when the popup returns a reason, and only that reason's
        // title is sent.
        popup.setCommonCallBack(reason -> {
            cancelOrder(bean, reason);
        });
    }

    private void cancelOrder(MyOrderItemBean bean, ReasonBean reason) {
        ApiUtils.getPay().cancelOrder(bean.getOrderNo(), reason.getTitle(), new JsonCallback<RequestBean<Object>>() {
            @Override
            public void onSuccess(RequestBean<Object> bean, Call call, Response response) {
                // Without a fragment the cancel still goes through, but no toast or refresh
                // follows.
                if (mFragment != null) {
                    mFragment.showToast("取消成功！");
                    mFragment.onRefresh();
                }
            }
        });
    }

    public void setFragment(MyOrderFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on the button area are ignored here because the buttons handle their own clicks
        // through initButton.
        if (view.getId() == R.id.item_rv_my_order_button) {
            return;
        }

        // Example: an order whose status equals WAIT_PAYMENT's goes straight to the pay screen
        // instead of its details page.
        if (mData.get(position).getStatus() == OrderStatusEnum.WAIT_PAYMENT.getStatus()) {
            toPay(null, mData.get(position));
        } else {
            gotoDetails(position);
        }
        // Reported as viewed whether or not navigation happened, for example for an unknown order
        // type.
        setRead(position);
    }

    private void setRead(int position) {
        MyOrderItemBean bean = mData.get(position);
        // Looks up the order again by index inside the callback, so the local is only used for the
        // order number.
        ApiUtils.getMall().orderLookup(bean.getOrderNo(), new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // On a non-null response, the item at the same position is marked read and that
                // row is redrawn, which hides its dot. This assumes the list has not been
                // reordered in the meantime.
                if(bean != null){
                    getData(position).setReaded(1);
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Type 2 gets the gold icon; type 1 and any unknown type get the shopping icon.
     */
    private int getOrderIcon(int orderType) {
        switch (orderType) {
            case 2:
                return R.mipmap.gold_black;
            case 1:
                return R.mipmap.shopping_black;
        }
        return R.mipmap.shopping_black;
    }
}
