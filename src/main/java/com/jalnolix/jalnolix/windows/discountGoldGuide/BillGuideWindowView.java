/*
 * Bill guide overlay that shows a title and subtitle from the data and places three hint views at
 * the heights taken from data.getLocations(). Each location's second element is turned into a top
 * margin inside the overlay by subtracting the status bar height and a 10dp gap. The pass view
 * reports a Cancel tag through onTagDataClick, which the hosting popup uses to dismiss.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;

public class BillGuideWindowView extends AbsView<AbsListenerTag, ScreenLocationBean> {
    private TextView mTv_sold, mTv_lease, mTv_title, mTv_title_ins;
    private LinearLayout mLl_record;

    public BillGuideWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_sold = findViewByIdNoClick(R.id.window_bill_guide_sold);
        mTv_lease = findViewByIdNoClick(R.id.window_bill_guide_lease);
        mTv_title = findViewByIdNoClick(R.id.window_bill_guide_title_tv);
        mTv_title_ins = findViewByIdNoClick(R.id.window_bill_guide_title_ins_tv);
        // Only the pass view gets a click listener here; onClick handles its id alone.
        findViewByIdOnClick(R.id.window_bill_guide_pass);
        mLl_record = findViewByIdNoClick(R.id.window_bill_guide_record);
    }

    @Override
    public void setData(ScreenLocationBean data, int position) {
        super.setData(data, position);
        if (data == null) {
            return;
        }
        mTv_title.setText(data.getTitle());
        mTv_title_ins.setText(data.getSubTitle());
        // Only checks that the list is not empty, while the code below reads entries 0, 1 and 2,
        // so a list with fewer than three entries throws.
        if (!ArrayUtils.listIsNull(data.getLocations())) {
            int margin_statusBar = ScreenUtil.getStatusHeight(getContext());
            int dp = ScreenUtil.dip2px(getContext(), 10);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Example at a density of 3: a location y of 500px, a 60px status bar and a 30px gap
            // (10dp) give a top margin of 410px for the lease hint.
            lp.topMargin = data.getLocations().get(0)[1] - margin_statusBar - dp;
            lp.rightMargin = dp;
            mTv_lease.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp2.topMargin = data.getLocations().get(1)[1] - margin_statusBar - dp;
            lp2.rightMargin = dp;
            mTv_sold.setLayoutParams(lp2);

            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp3.topMargin = data.getLocations().get(2)[1] - margin_statusBar - dp;
            // The record row is not aligned right. Its left edge sits 60dp left of the screen's
            // horizontal middle, so on a 1080px-wide screen at a density of 3 it starts at 540 −
            // 180 = 360px.
            lp3.leftMargin = ScreenUtil.getScreenWidth(getContext()) / 2 - ScreenUtil.dip2px(getContext(), 60);
            mLl_record.setLayoutParams(lp3);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_bill_guide;
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_bill_guide_pass:
                // Sends the data and position stored by setData, tagged Cancel.
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
        }
    }
}
