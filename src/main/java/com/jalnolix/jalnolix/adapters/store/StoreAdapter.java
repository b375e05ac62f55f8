package com.jalnolix.jalnolix.adapters.store;

import android.app.Activity;

import com.app.data.bean.api.store.StoreListBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

/**
 * 门店列表（门店、选择门店共用），点击门店交给页面处理
 */
public class StoreAdapter extends BaseHolderAdapter<StoreListBean, StoreItemView, AbsListenerTag> {

    public StoreAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public StoreItemView getItemView() {
        return new StoreItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, StoreListBean data, int position) {
        super.setViewData(holder, data, position);
        holder.getmView().setDatListener(new AbsTagDataListener<StoreListBean, AbsListenerTag>() {
            @Override
            public void onClick(StoreListBean data, int position, AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }

    @Override
    protected void setOnClick(BaseHolder holder, StoreListBean data, int position) {
    }
}
