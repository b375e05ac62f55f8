/*
 * Shows the bean-usage view in a popup. The popup builds the view and, for every tag click the
 * view reports, closes itself before passing the bean, position and tag on to its own listener.
 * When the popup is filled, the popup data goes to the view with position -1.
 */
package com.jalnolix.jalnolix.windows.otayoniiPop;

import android.app.Activity;

import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class OtayoniiPopWindow extends AbsPopWindow<OtayoniiAeestsBean, OtayoniiWindowView, AbsListenerTag> {
    public OtayoniiPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected OtayoniiWindowView onInitPopView() {
        popView = new OtayoniiWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<OtayoniiAeestsBean, AbsListenerTag>() {
            @Override
            public void onClick(OtayoniiAeestsBean t, int position, AbsListenerTag tag) {
                // Dismissing first means the outer listener always runs with the popup closed,
                // both for the confirm tag One and the close tag Default.
                dismiss();
                onTagClick(t, position, tag);
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setData(getPopData(), -1);
    }
}
