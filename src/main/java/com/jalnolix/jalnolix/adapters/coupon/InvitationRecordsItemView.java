/*
 * Shows one invitation reward record as a row with the friend's masked phone number, a reward
 * detail, a reward amount and a time. setData first restores default texts and styles through
 * onFormatView. It then lets ViewUtils.setRewordsType fill the detail and amount, and fills the
 * name and time itself.
 */
package com.jalnolix.jalnolix.adapters.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.coupon.InvitationRecordsItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class InvitationRecordsItemView extends AbsView<AbsListenerTag, InvitationRecordsItemBean> {

    private TextView mTv_count;
    private TextView mTv_detail;
    private TextView mTv_time;
    private TextView mTv_name;

    public InvitationRecordsItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_income_pay_detail_ll);
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_name_tv);
        mTv_detail = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_time_tv);
        mTv_count = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_count_tv);
        mTv_time = (TextView) findViewByIdOnClick(R.id.item_invest_record_profit_tv);
    }

    /**
     * Resets the row for reuse by clearing the time, count and name texts. Name, detail and count
     * go to size 12, with name and detail dark grey, count red and time light grey. setData calls
     * this before setRewordsType, so any style that helper applies overrides these defaults.
     */
    @Override
    public void onFormatView() {
        mTv_time.setText("");
        mTv_count.setText("");
        mTv_name.setText("");

        mTv_name.setTextSize(12);
        mTv_name.setTextColor(0xff333333);

        mTv_detail.setTextSize(12);
        mTv_detail.setTextColor(0xff333333);


        mTv_count.setTextSize(12);
        mTv_count.setTextColor(0xffff0000);

        mTv_name.setTextSize(12);
        mTv_time.setTextColor(0xffbbbbbb);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_income_pay_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(InvitationRecordsItemBean t, int position) {
        super.setData(t, position);
        onFormatView();
        if (t == null) {
            return;
        }
        ViewUtils.setRewordsType(mTv_detail, mTv_count, t);

        // The phone number goes through StringUtils.getHideString with 3 and 4 before the
        // user-name label is put in front of it.
        mTv_name.setText("用户名：" + StringUtils.getHideString(t.getFriendMobile(), 3, 4));

        mTv_time.setText(t.getAddTime());
        // Forces the time, detail and count visible on every bind, so a hidden state left on this
        // reused row does not carry over to the next item.
        mTv_time.setVisibility(View.VISIBLE);
        mTv_detail.setVisibility(View.VISIBLE);
        mTv_count.setVisibility(View.VISIBLE);

    }
}
