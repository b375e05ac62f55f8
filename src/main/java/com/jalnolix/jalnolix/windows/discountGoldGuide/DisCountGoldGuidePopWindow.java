/*
 * Popup that hosts a DiscountGoldGuideWindowView, gives it the popup data with position -1, and on
 * any tag click from the view dismisses itself before forwarding the data, position and tag
 * through onTagClick.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class DisCountGoldGuidePopWindow extends AbsPopWindow<ScreenLocationBean, DiscountGoldGuideWindowView, AbsListenerTag> {

    public DisCountGoldGuidePopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected DiscountGoldGuideWindowView onInitPopView() {
        popView = new DiscountGoldGuideWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<ScreenLocationBean, AbsListenerTag>() {
            @Override
            public void onClick(ScreenLocationBean data, int position, AbsListenerTag tag) {
                // Dismisses before forwarding, so listeners act after the popup has started
                // closing.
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
