/*
 * Shows a list of CashBonusItemBean in a GoldSelectedWindowView pop window and filters the view's
 * tagged clicks. Default closes the window without telling any outside listener. One is forwarded
 * to onTagClick and then closes the window, and every other tag is dropped.
 */
package com.jalnolix.jalnolix.windows.goldSelectedPop;

import android.app.Activity;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

import java.util.List;

public class BonusSelectedPopWindow extends AbsPopWindow<List<CashBonusItemBean>, GoldSelectedWindowView, AbsListenerTag> {

    public BonusSelectedPopWindow(Activity context) {
        super(context);
    }

    @Override
    protected GoldSelectedWindowView onInitPopView() {
        popView = new GoldSelectedWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<List<CashBonusItemBean>, AbsListenerTag>() {
            @Override
            public void onClick(List<CashBonusItemBean> data, int position, AbsListenerTag absListenerTag) {
                // The view sends Default from its cancel view and its background, so a tap outside
                // the list closes the window here.
                if (absListenerTag == AbsListenerTag.Default) {
                    dismiss();
                }
                if (absListenerTag == AbsListenerTag.One) {
                    // The listener gets the whole list and the index of the tapped item, and by
                    // this point the view has already set that item's selected flag.
                    onTagClick(data, position, AbsListenerTag.One);
                    dismiss();
                }
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setData((List<CashBonusItemBean>) getPopData(), -1);
    }

}
