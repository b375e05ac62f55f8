/*
 * Pop-up window for DrawGoldWindowView. Default from the view closes the window. One, which the
 * view only sends after a phone number passes its check, is forwarded to the window's listener,
 * and nothing here closes the window after that.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;

import com.app.data.bean.api.assets.DrawGoldData;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class DrawGoldPopWindow extends AbsPopWindow<DrawGoldData, DrawGoldWindowView, AbsListenerTag> {

    public DrawGoldPopWindow(Activity context)
    {
        super(context);
    }

    @Override
    protected DrawGoldWindowView onInitPopView()
    {
        popView = new DrawGoldWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<DrawGoldData,AbsListenerTag>(){
            @Override
            public void onClick(DrawGoldData data, int position, AbsListenerTag tag) {
                if(tag==AbsListenerTag.Default){
                    dismiss();
                }
                if(tag==AbsListenerTag.One){
                    onTagClick(data, position, AbsListenerTag.One);
                }
            }
        });
        return popView;
    }
    @Override
    protected void setViewData()
    {
        popView.setData(getPopData(), -1);
        // Background-tap dismissal is turned off on every data refresh, after the view has
        // received its data.
        setIsBgDismiss(false);
    }
}
