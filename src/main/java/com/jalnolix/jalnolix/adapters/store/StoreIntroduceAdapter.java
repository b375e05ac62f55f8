package com.jalnolix.jalnolix.adapters.store;

import android.app.Activity;

import com.app.data.bean.api.store.ServicesBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * 门店介绍页的服务列表，条目不可点击
 */
public class StoreIntroduceAdapter extends AbsLAdapter<ServicesBean, StoreIntroduceItemView, AbsListenerTag> {

    public StoreIntroduceAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public StoreIntroduceItemView getItemView() {
        return new StoreIntroduceItemView(getActivity());
    }

    @Override
    protected void setViewData(StoreIntroduceItemView view, ServicesBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(StoreIntroduceItemView view, ServicesBean data, int position) {
    }
}
