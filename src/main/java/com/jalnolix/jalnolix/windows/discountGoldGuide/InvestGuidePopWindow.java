/*
 * Popup that hosts an InvestGuideWindowView, hands it the popup data with position -1, and on a
 * tag click from the view dismisses itself and then forwards the data, position and tag through
 * onTagClick.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class InvestGuidePopWindow extends AbsPopWindow<ScreenLocationBean, InvestGuideWindowView, AbsListenerTag> {
    public InvestGuidePopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected InvestGuideWindowView onInitPopView() {
        popView = new InvestGuideWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<ScreenLocationBean, AbsListenerTag>() {
            @Override
            public void onClick(ScreenLocationBean data, int position, AbsListenerTag tag) {
                // Dismisses first, then reports the click to the popup's own listener.
                dismiss();
                onTagClick(data, position, tag);
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setData(getPopData(), -1);
    }
}
