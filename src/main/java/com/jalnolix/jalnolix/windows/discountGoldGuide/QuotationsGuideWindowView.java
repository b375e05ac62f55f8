/*
 * Draws a guide overlay over a screen and reports taps to the listener through onTagDataClick.
 * setData passes the bean's location list to a GuideView to highlight. It then places a top panel
 * relative to the first location's y and a bottom panel relative to the second. The skip text
 * reports Cancel, and a finger lift inside a band above the first location reports One. setData
 * relies on the views that onInitView looks up, so it must run after it.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.shadow.GuideView;
import com.jalnolix.jalnolix.R;

public class QuotationsGuideWindowView extends AbsView<AbsListenerTag,ScreenLocationBean> {

    private ImageView mIv;
    private GuideView guideView;
    private LinearLayout mLl_top,mLl_bottom;
    public QuotationsGuideWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        guideView=(GuideView)findViewByIdNoClick(R.id.window_quotations_guide_view);
        mIv=(ImageView)findViewByIdNoClick(R.id.window_quotations_guide_iv);
        findViewByIdOnClick(R.id.window_quotations_guide_pass_tv);
        mLl_top=(LinearLayout)findViewByIdNoClick(R.id.window_quotations_guide_ll);
        mLl_bottom=(LinearLayout)findViewByIdNoClick(R.id.window_quotations_bottom_guide_ll);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(final ScreenLocationBean data, int position) {
        super.setData(data, position);
        if(data==null){
            return;
        }
        // The locations go to the GuideView even when the list is empty; the panel layout below
        // only runs when the list has entries.
        guideView.setRectQuotations(data.getLocations());
        if(!ArrayUtils.listIsNull(data.getLocations())){
			int statusBarHeight = ScreenUtil.getStatusHeight(getContext());
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// Index 1 of each location array is used as a y coordinate in screen pixels.
			// Subtracting the status bar height moves it into this window's coordinates, and 100dp
			// more lifts the panel above the spot. For example, y=800, a 60px status bar and a
			// density of 3 (100dp = 300px) give topMargin 440.
			lp.topMargin = (data.getLocations().get(0)[1] - statusBarHeight - ScreenUtil.dip2px(getContext(), 100));
			mLl_top.setLayoutParams(lp);
			// The bottom panel is only placed when a second location exists; otherwise it keeps
			// the position from the layout file.
			if(data.getLocations().size() > 1){
				FrameLayout.LayoutParams lp_bottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				lp_bottom.topMargin = (data.getLocations().get(1)[1] - statusBarHeight - ScreenUtil.dip2px(getContext(), 45));
				mLl_bottom.setLayoutParams(lp_bottom);
			}
        }
		// Each setData call replaces this listener, which captures that call's data for the hit
		// test but reports the current mData.
		guideView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getX();
				float y = event.getY();
				// Only a finger lift is checked, yet the method returns true for every event, so
				// the overlay takes all touches and nothing under it receives them.
				if(event.getAction() == MotionEvent.ACTION_UP && !ArrayUtils.listIsNull(data.getLocations())){
					// The hit band runs from 60dp to 20dp above the first location in window
					// coordinates, with both bounds excluded. For example, y=800, a 60px status
					// bar and a density of 3 give 560 < y < 680.
					if(y > (data.getLocations().get(0)[1]-ScreenUtil.getStatusHeight(getContext())-ScreenUtil.dip2px(getContext(), 60)) && y < (data.getLocations().get(0)[1]-ScreenUtil.getStatusHeight(getContext())-ScreenUtil.dip2px(getContext(), 20))){
						onTagDataClick(mData, mPosition, AbsListenerTag.One);
					}
				}
				return true;
			}
		});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_quotations_guide_pass_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_quotations_guide;
    }
}
