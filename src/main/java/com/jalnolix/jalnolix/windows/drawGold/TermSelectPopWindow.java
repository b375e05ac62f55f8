/*
 * Pop-up window for TermSelectedWindowView, which lists lease terms from a RequestBean. Default
 * from the cancel icon closes the window. One is passed to the window's listener, and then the
 * window closes. Any other tag the view reports, such as a row click with another tag, leaves the
 * window open and is dropped.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;

import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;
import com.app.framework.data.RequestBean;

import java.util.List;

public class TermSelectPopWindow extends AbsPopWindow<RequestBean<List<BillLeaseDay>>, TermSelectedWindowView, AbsListenerTag>{

    public TermSelectPopWindow(Activity context)
    {
        super(context);
    }

    @Override
    protected TermSelectedWindowView onInitPopView()
    {
        popView = new TermSelectedWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<RequestBean<List<BillLeaseDay>>,AbsListenerTag>(){
            @Override
            public void onClick(RequestBean<List<BillLeaseDay>> data, int position, AbsListenerTag tag) {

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
