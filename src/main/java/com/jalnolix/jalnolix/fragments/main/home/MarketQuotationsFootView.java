/*
 * Footer for the market quotations page showing a customer service phone row and, when the
 * platform info allows it, a line of weekday service hours. Tapping the phone row dials the number
 * held in a string resource.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class MarketQuotationsFootView extends AbsView<AbsListenerTag, HomeBean> {
    private TextView mTv_customer_time;

    public MarketQuotationsFootView(Activity context) {
        super(context);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_market_quotations_footer;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.ll_service_phone);
        mTv_customer_time = (TextView) findViewByIdNoClick(R.id.home_footer_customer_time_tv);
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void setData(HomeBean data, int position) {
        super.setData(data, position);
        onFormatView();
    }


    public void showPlatformInfo(PlatformGramBean platformGramBean) {
        if (platformGramBean == null) return;
        // Only tag 1 shows the hours, written as "（工作日 ", the AM time, a space, the PM time, then
        // " ）"; any other tag hides them, and a null bean leaves the view unchanged.
        if (platformGramBean.getCustomerServiceScheduleTag() == 1) {
            mTv_customer_time.setVisibility(View.VISIBLE);
            mTv_customer_time.setText("（工作日 " + platformGramBean.getAmTime() + " " + platformGramBean.getPmTime() + " ）");
        } else {
            mTv_customer_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ll_service_phone) {
            // The number comes from the customer_phone_num string resource, not from the platform
            // info bean.
            ViewUtils.doCallPhone(getContext().getString(R.string.customer_phone_num));
        }
    }

}
