/*
 * Popup that hosts a QuotationsGuideWindowView, passes it the popup data with position -1, and
 * when the view reports a tag click, dismisses itself and forwards that data, position and tag
 * unchanged through onTagClick.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class QuotationsGuidePopWindow extends AbsPopWindow<ScreenLocationBean, QuotationsGuideWindowView, AbsListenerTag> {
    public QuotationsGuidePopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected QuotationsGuideWindowView onInitPopView() {
        popView = new QuotationsGuideWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<ScreenLocationBean, AbsListenerTag>() {
            @Override
            public void onClick(ScreenLocationBean data, int position, AbsListenerTag tag) {
                // Dismisses before forwarding, so the popup is already closing when the outer
                // listener runs.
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
