/*
 * Invest guide overlay that hands every location to the GuideView for highlighting and places the
 * description text at the height of the second location, offset by the status bar height and 20dp.
 * Tapping the main text sends a Cancel tag.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.shadow.GuideView;
import com.jalnolix.jalnolix.R;

public class InvestGuideWindowView extends AbsView<AbsListenerTag, ScreenLocationBean> {
    private GuideView guideView;
    private TextView mTv, mTv_ins;

    public InvestGuideWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        guideView = findViewByIdNoClick(R.id.window_invest_guide_view);
        // Both texts get click listeners, but onClick only acts on window_invest_guide_tv, so
        // tapping the description does nothing here.
        mTv = findViewByIdOnClick(R.id.window_invest_guide_tv);
        mTv_ins = findViewByIdOnClick(R.id.window_invest_guide_ins_tv);
    }

    @Override
    public void setData(ScreenLocationBean data, int position) {
        super.setData(data, position);
        if (data == null) {
            return;
        }
        // Called before the list is checked, so it may receive a null or empty list.
        guideView.setRectInvest(data.getLocations());
        if (!ArrayUtils.listIsNull(data.getLocations()) && data.getLocations().size() > 1) {
            int margin_statusBar = ScreenUtil.getStatusHeight(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Example at a density of 3: a second-location y of 900px with a 60px status bar gives
            // 900 − 60 − 60 = 780px.
            lp.topMargin = data.getLocations().get(1)[1] - margin_statusBar - ScreenUtil.dip2px(getContext(), 20);
            mTv_ins.setLayoutParams(lp);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_invest_guide;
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
            case R.id.window_invest_guide_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
        }
    }
}
