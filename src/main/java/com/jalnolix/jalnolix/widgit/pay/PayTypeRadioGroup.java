/*
 * Shows payment methods as a vertical single-choice list and reports the chosen one as a
 * PayTypeEnum. The constructor builds a RecyclerView backed by a selection adapter, then fills it
 * with an Alipay entry and a Rongbao entry, in that order. A click on an item turns the item's
 * stored code back into the enum and passes it to the listener set through
 * setOnSelectPayTypeListener.
 */
package com.jalnolix.jalnolix.widgit.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

public class PayTypeRadioGroup extends FrameLayout {

    private OnSelectPayTypeListener mOnSelectPayTypeListener;

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener onSelectPayTypeListener) {
        mOnSelectPayTypeListener = onSelectPayTypeListener;
    }

    private BaseItemSelectAdapter<PayItemBean> mAdapter;
    private boolean mAddLine = false;

    public PayTypeRadioGroup(Context context) {
        this(context, null);
    }

    public PayTypeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the first attribute of the PayTypeRadioGroup styleable, or false when it is not
        // set, and recycles the TypedArray at once because only this one value is needed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayTypeRadioGroup);
        mAddLine = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // initPayList has to run first because it creates mAdapter, which both add calls write
        // into; the order of the add calls is the order on screen.
        initPayList();
        addAliPay();
        addRongbaoPay();
    }


    private void initPayList() {
        mAdapter = new BaseItemSelectAdapter<PayItemBean>(getContext(), R.layout.item_rv_pay_type) {
            @Override
            protected void convert(CommonViewHolder holder, PayItemBean payItemBean) {
                super.convert(holder, payItemBean);
                // After the base binding runs, the row's icon view is set to the item's drawable
                // resource.
                holder.setImageResource(R.id.item_rv_pay_icon, payItemBean.icon);
            }
        };
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView);

        mAdapter.setOnItemClickSelectListener((v, item) -> {
            // Clicks are ignored until a listener is registered.
            if (null != mOnSelectPayTypeListener) {
                mOnSelectPayTypeListener.onSelect(PayTypeEnum.getPayType(item.payType));
            }
        });
    }

    private void addAliPay() {
        mAdapter.addData(new PayItemBean(PayTypeEnum.ALI_PAY));
    }

    private void addWeChatPay() {
        mAdapter.addData(new PayItemBean(PayTypeEnum.WECHAT_PAY));
    }

    public void addRongbaoPay() {
        mAdapter.addData(new PayItemBean(PayTypeEnum.RONGBAO_PAY));
    }

    public interface OnSelectPayTypeListener {
        void onSelect(PayTypeEnum payTypeEnum);
    }
}
