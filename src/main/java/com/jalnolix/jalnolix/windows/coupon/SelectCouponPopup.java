/*
 * Shows a popup listing cash coupons in a vertical RecyclerView, filled from the list passed to
 * the constructor. Picking a row forwards the coupon and its position to the optional listener and
 * then closes the popup. The adapter is only created in initView, so the constructor's replaceData
 * call depends on initView having already run inside super(context).
 */
package com.jalnolix.jalnolix.windows.coupon;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.coupon.RateCouponAdapter;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;

import java.util.ArrayList;
import java.util.List;

//选取现金券
@LayoutId(R.layout.pop_select_coupon)
public class SelectCouponPopup extends BasePopup {
    /**
     * Assigned by the generated binding class, so it must stay non-private and keep this id.
     */
    @BindView(R.id.select_coupon_rv)
    RecyclerView mRv;
    public RateCouponAdapter mAdapter;
    private OnItemSelectListener onItemSelectListener;

    /**
     * Starts with an empty list; rows can be supplied later through mAdapter.replaceData.
     */
    public SelectCouponPopup(Context context) {
        this(context, new ArrayList<>());
    }


    public SelectCouponPopup(Context context, List<CashBonusItemBean> rateCouponList) {
        super(context);
        setMaxHeightRatio(0.6f);
        setWidthRatio(1);
        // Would throw a NullPointerException if initView had not already created mAdapter during
        // super(context).
        mAdapter.replaceData(rateCouponList);
        findViewById(R.id.select_coupon_cancel).setOnClickListener(view -> dismiss());

    }


    @Override
    public void initView() {
        mAdapter = new RateCouponAdapter(mContext);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(new RateCouponAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(CashBonusItemBean rateCouponItem, int position) {
                // The popup closes after a selection even when no listener is set.
                if (onItemSelectListener != null)
                    onItemSelectListener.onSelect(rateCouponItem, position);
                dismiss();
            }
        });

    }

    /**
     * The listener is read when a row is tapped, so it can be set or replaced at any time before
     * that.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onSelect(CashBonusItemBean rateCouponItem, int position);
    }
}
