/*
 * Pop-up window that shows BillSelectedWindowView for a BillCenterBean and turns the view's tags
 * into window actions. Default, sent by the cancel icon, only closes the window. One is forwarded
 * to the window's listener, and then the window closes. Any other tag the view reports leaves the
 * window open and is not forwarded.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;

import com.app.data.bean.api.bill.BillCenterBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class BillSelectPopWindow extends AbsPopWindow<BillCenterBean, BillSelectedWindowView, AbsListenerTag>{

    public BillSelectPopWindow(Activity context)
    {
        super(context);
    }

    @Override
    protected BillSelectedWindowView onInitPopView()
    {
        popView = new BillSelectedWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<BillCenterBean,AbsListenerTag>(){
            @Override
            public void onClick(BillCenterBean data, int position, AbsListenerTag tag) {

                if(tag==AbsListenerTag.Default){
                    dismiss();
                }
                if(tag==AbsListenerTag.One){
                    onTagClick(data, position, AbsListenerTag.One);
                    dismiss();
                }

            }
        });
        return popView;
    }

    @Override
    protected void setViewData()
    {
        popView.setData(getPopData(), -1);
    }

}
