/*
 * Popup that lists period items in a RecyclerView for the user to pick from. The constructor sets
 * size ratios and turns off dismissal on outside taps, initView builds the adapter, and setData
 * replaces the adapter's items from a PeriodBean. setData uses mPeriodAdapter, which initView
 * creates, so it must not run before initView.
 */
package com.jalnolix.jalnolix.windows.goldSelectedPop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.fragments.main.goldInvestment.PeriodBean;
import com.jalnolix.jalnolix.template.adapter.BaseItemSelectAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;

@LayoutId(R.layout.pop_gold_select_period)
public class GoldSelectPeriodPopup extends BasePopup {

    @BindView(R.id.select_period_rv)
    RecyclerView mPeriodRv;
    public BaseItemSelectAdapter<PeriodItemBean> mPeriodAdapter;

    public GoldSelectPeriodPopup(Context context) {
        super(context);
        // Height is capped at a 0.8 ratio and width set to a 0.9 ratio through BasePopup. Because
        // outside taps no longer dismiss, the close button is the way this class offers to close
        // the popup.
        setMaxHeightRatio(0.8f);
        setWidthRatio(0.9f);
        setOutSideDismiss(false);
    }

    @Override
    public void initView() {
        mPeriodAdapter = new BaseItemSelectAdapter<PeriodItemBean>(mContext, R.layout.item_rv_gold_period) {
            @Override
            protected void convert(CommonViewHolder holder, PeriodItemBean periodItemBean) {
                super.convert(holder, periodItemBean);
                // period_format is filled with the month and then the time-type string, so its
                // placeholders must accept those two values in that order. Rent is written through
                // setPriceText instead of plain text.
                holder.setText(R.id.item_rv_gold_period_title, String.format(getString(R.string.period_format),
                        periodItemBean.getMonth(), periodItemBean.getTimeTypeStr()))
                        .setPriceText(R.id.item_rv_gold_period_rent, periodItemBean.getRent());
            }
        };
        mPeriodRv.setAdapter(mPeriodAdapter);
        mPeriodRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @OnClick(R.id.gold_select_period_close)
    public void onClick(View view) {
        if (view.getId() == R.id.gold_select_period_close) {
            dismiss();
        }
    }

    public void setData(PeriodBean periodBean) {
        // replaceData swaps in the whole item list instead of appending to it. A null PeriodBean
        // throws here.
        mPeriodAdapter.replaceData(periodBean.getItems());
    }
}
