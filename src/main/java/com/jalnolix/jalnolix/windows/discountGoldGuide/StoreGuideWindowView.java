/*
 * Store guide overlay. setData passes the bean's width and height to a GuideView to frame a
 * region, and two clickable views report back through onTagDataClick. The text reports Cancel. The
 * image reports One and then opens the store list screen through IntentManage, so the listener
 * gets the tag before the navigation starts.
 */
package com.jalnolix.jalnolix.windows.discountGoldGuide;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.data.bean.api.ScreenLocationBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.widget.shadow.GuideView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class StoreGuideWindowView extends AbsView<AbsListenerTag,ScreenLocationBean> {

    private ImageView mIv;
    private GuideView guideView;
    public StoreGuideWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        guideView=(GuideView)findViewByIdNoClick(R.id.window_store_guide_view);
        mIv=(ImageView)findViewByIdOnClick(R.id.window_store_guide_iv);
        findViewByIdOnClick(R.id.window_store_guide_tv);

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(final ScreenLocationBean data, int position) {
        super.setData(data, position);
        if(data==null){
            return;
        }
        // A null bean returns before this call, so the GuideView keeps whatever frame it had.
        guideView.setRectStore(data.getmWidth(),data.getmHeight());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_store_guide_tv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
            case R.id.window_store_guide_iv:
                // Inside StoreGuidePopWindow this tag dismisses the window before the store list
                // screen is opened.
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                /**
                 * 进入门店集合页
                 */
                IntentManage.getInstance().toStoreListActivity();
                break;

        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_store_guide;
    }
}
