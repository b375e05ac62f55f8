/*
 * Renders one lease-term option with its expected reward, and shows a tick when the option is
 * selected. Tapping the row reports the bound bean, its position and AbsListenerTag.One to the
 * data listener the adapter installed.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.widget.textView.TickView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class TermSelectItemView extends AbsView<AbsListenerTag, BillLeaseDay> {

    private TextView mTv_term;
    private TickView mLl_tick;
    private TextView mTv_rewards;

    public TermSelectItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_term = findViewByIdNoClick(R.id.item_select_term_tv);
        mLl_tick = findViewByIdNoClick(R.id.item_select_term_tick_ll);
        mTv_rewards = findViewByIdNoClick(R.id.item_select_term_rewards_tv);
        findViewByIdOnClick(R.id.item_term_select_ll);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillLeaseDay mData, int position) {
        super.setData(mData, position);
        onFormatView();
        if (mData == null)
            return;
        // A lease day of 0 is the opt-out choice: both texts switch to the no-leaseback wording,
        // and no reward amount is formatted.
        if (mData.getLeaseDay() == 0) {
            mTv_term.setText("暂不选择回租");
            mTv_rewards.setText("无回租奖励");
        } else {
            mTv_term.setText("回租期" + mData.getLeaseDay() + "天");
            if (mData.getIncomeType()==1) {   // 1 代表返金额
                String s="预计回租奖励" + NumberUtils.keepTwoDigits(mData.getIncomeAmount()) + "元";
                // The two branches differ only in the unit suffix. The number 6 equals the
                // character count of the fixed prefix, so the range 6..s.length() covers just the
                // amount and its unit; for example, in "预计回租奖励12.50元" it covers "12.50元".
                TextViewUtils.setMoveStyle(mTv_rewards, s, 0XFFF10800,6, s.length());
            } else {  // 其余代表返金豆
                String s="预计回租奖励" + NumberUtils.keepTwoDigits(mData.getIncomeAmount()) + "金豆";
                TextViewUtils.setMoveStyle(mTv_rewards, s, 0XFFF10800,6, s.length());
            }
        }
        // The tick is hidden on every bind and is shown, with its animation, only for a selected
        // bean, so an unselected bean never keeps an earlier tick.
        mLl_tick.setVisibility(View.GONE);
        if (mData.isSelected()) {
            mLl_tick.startAnimator();
            mLl_tick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_term_select_ll) {
            // Ignores a tap made before any bean is bound; mData and mPosition are set by
            // super.setData.
            if (mData == null)
                return;
            onTagDataClick(mData, mPosition, AbsListenerTag.One);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_term_select;
    }

    @Override
    protected void onClickView() {

    }

}
