/*
 * Pop-up window that shows a StoreGuideWindowView for the ScreenLocationBean given to the window.
 * Every tag the view reports first dismisses the window and is then passed on unchanged to the
 * window's own listener through onTagClick.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class StoreGuidePopWindow extends AbsPopWindow<ScreenLocationBean, StoreGuideWindowView, AbsListenerTag> {

    public StoreGuidePopWindow(Activity context)
    {
        super(context);
    }

    @Override
    protected StoreGuideWindowView onInitPopView()
    {
        popView = new StoreGuideWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<ScreenLocationBean,AbsListenerTag>(){
            @Override
            public void onClick(ScreenLocationBean data, int position, AbsListenerTag tag) {
                dismiss();
                onTagClick(data, position, tag);
            }
        });
        return popView;
    }
    @Override
    protected void setViewData()
    {
        // The view gets position -1, which it hands back with each tag it reports.
        popView.setData(getPopData(), -1);
    }
}
