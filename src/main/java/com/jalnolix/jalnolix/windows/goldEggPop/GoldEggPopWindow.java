/*
 * Wraps a GoldEggWindowView in a pop window that shows one PayWindowBean. onInitPopView builds the
 * view and routes all of its tagged clicks through a single listener. setViewData hands the pop
 * data to the view with a fixed position of -1.
 */
package com.jalnolix.jalnolix.windows.goldEggPop;

import android.app.Activity;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class GoldEggPopWindow extends AbsPopWindow<PayWindowBean, GoldEggWindowView, AbsListenerTag> {

    public GoldEggPopWindow(Activity context) {
        super(context);
    }

    @Override
    protected GoldEggWindowView onInitPopView() {
        popView = new GoldEggWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
            @Override
            public void onClick(PayWindowBean data, int position, AbsListenerTag absListenerTag) {
                // Default is the tag the view sends for its cancel button, so only that tag closes
                // the window. Every tag, Default included, is still forwarded to onTagClick
                // afterwards.
                if(absListenerTag==AbsListenerTag.Default){
                    dismiss();
                }
                onTagClick(data, position, absListenerTag);
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        // The pop data is cast to PayWindowBean, so pop data of any other type fails here with a
        // ClassCastException.
        popView.setData((PayWindowBean)getPopData(),-1);
    }

}
