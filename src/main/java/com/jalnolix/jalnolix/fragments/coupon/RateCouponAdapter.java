/*
 * Binds coupon beans to RecyclerView rows that show the added yearly rate, name, condition, expiry
 * and button text, and dims rows whose coupon is not valid. The adapter registers itself as its
 * own item click handler and passes taps on valid coupons, with their position, to an optional
 * OnItemSelectListener.
 */
package com.jalnolix.jalnolix.fragments.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.utils.NumberUtils;

/**
 * 加息券列表：我的加息券与下单时选择加息券共用。只有未使用的券（状态 1）可以点选
 */
public class RateCouponAdapter extends CommonRvAdapter<CashBonusItemBean> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until setOnItemSelectListener is called; while null, taps do nothing.
     */
    private OnItemSelectListener onItemSelectListener;

    public RateCouponAdapter(Context context) {
        super(context, R.layout.item_rv_rate_coupon);
        // Every row tap is routed to onItemClick below.
        setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void convert(CommonViewHolder helper, CashBonusItemBean item) {
        // The rate is formatted by NumberUtils.keepTwoDigits and given a plus sign; an empty
        // expiry time is shown as never expiring.
        helper.setText(R.id.item_rate_coupon_value, "+" + NumberUtils.keepTwoDigits(item.getRaiseYearIncome()) + "%")
                .setText(R.id.item_rate_coupon_name, item.getName())
                .setText(R.id.item_rate_coupon_condition, item.getUsedCondition())
                .setText(R.id.item_rate_coupon_time, TextUtils.isEmpty(item.getIndateTime()) ? "永久有效" : "有效期至：" + item.getIndateTime())
                .setText(R.id.item_rate_coupon_btn, item.getBtnText())
                // 已使用、已过期的券整行置灰
                .setAlpha(R.id.item_rate_coupon_layout, item.isValid() ? 1f : 0.5f);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on invalid coupons are ignored, and position indexes mData, the adapter's current
        // list.
        if (onItemSelectListener != null && mData.get(position).isValid()) {
            onItemSelectListener.onSelect(mData.get(position), position);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * 选中一张可用的加息券
     */
    public interface OnItemSelectListener {
        void onSelect(CashBonusItemBean rateCouponItem, int position);
    }
}
