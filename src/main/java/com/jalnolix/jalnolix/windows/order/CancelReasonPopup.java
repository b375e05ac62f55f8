/*
 * Shows a full-width popup listing five fixed cancel reasons and hands back the one chosen.
 * initView fills the RecyclerView and records each selection in mReasonBean. The confirm button
 * then checks that a reason was picked, passes it to the callback given to setCommonCallBack, and
 * dismisses. mReasonRv is assigned by CancelReasonPopup_ViewBinding, so binding must happen before
 * initView uses it.
 */
package com.jalnolix.jalnolix.windows.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonCallBack;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;

@LayoutId(R.layout.pop_cancle_reason)
public class CancelReasonPopup extends BasePopup {
    @BindView(R.id.cancel_reason_rv)
    RecyclerView mReasonRv;

    /**
     * Stays null until the user taps a reason, then holds the latest choice.
     */
    private ReasonBean mReasonBean;

    public BaseItemSelectAdapter mReasonAdapter;

    private CommonCallBack<ReasonBean> mCallBack;

    public CancelReasonPopup(Context context) {
        super(context);
        setWidthRatio(1f);
    }

    @Override
    public void initView() {
        // Keeps the base adapter's convert, then sets the row title from the bean.
        mReasonAdapter = new BaseItemSelectAdapter<ReasonBean>(mContext, R.layout.item_rv_cancel_reason) {
            @Override
            protected void convert(CommonViewHolder holder, ReasonBean bean) {
                super.convert(holder, bean);
                holder.setText(R.id.item_rv_base_title, bean.getTitle());
            }
        };
        mReasonRv.setAdapter(mReasonAdapter);
        mReasonRv.setLayoutManager(new LinearLayoutManager(mContext));
        mReasonAdapter.setOnItemClickSelectListener(new BaseItemSelectAdapter.OnItemClickSelectListener<ReasonBean>() {
            @Override
            public void onSelect(int position, ReasonBean bean) {
                // Only the last tapped reason is kept; earlier taps are overwritten.
                mReasonBean = bean;
            }
        });
        mReasonAdapter.addData(new ReasonBean("信息有误，重新下单"));
        mReasonAdapter.addData(new ReasonBean("不想要了"));
        mReasonAdapter.addData(new ReasonBean("买错了"));
        mReasonAdapter.addData(new ReasonBean("重复下单"));
        mReasonAdapter.addData(new ReasonBean("误下单"));
    }

    @OnClick(R.id.cancel_reason_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_reason_btn:
                // With no reason selected, this shows a toast and keeps the popup open.
                if (mReasonBean == null) {
                    showToast("请选择原因！");
                    return;
                }
                // The callback is optional; without one, the popup just closes.
                if (mCallBack != null) {
                    mCallBack.onCallBack(mReasonBean);
                }
                dismiss();
                break;
        }
    }

    public void setCommonCallBack(CommonCallBack<ReasonBean> callBack) {
        this.mCallBack = callBack;
    }
}
