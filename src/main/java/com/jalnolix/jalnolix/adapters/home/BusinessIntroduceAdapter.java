/*
 * Binds BusinessIntroduceBean entries to BussinessIntroduceItemView rows. Each row gets a listener
 * that forwards every tagged click, whatever its tag, to the adapter's onTagClick. The row view
 * starts its own navigation, so the adapter only notifies outside listeners.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;

import com.app.data.bean.api.home.BusinessIntroduceBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

@SuppressWarnings("ALL")
public class BusinessIntroduceAdapter extends AbsAdapter<BusinessIntroduceBean, BussinessIntroduceItemView, AbsListenerTag> {

    public BusinessIntroduceAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        BusinessIntroduceBean item = getItem(position);
        return super.getItemViewType(position);
    }

    @Override
    public BussinessIntroduceItemView getItemView() {
        return new BussinessIntroduceItemView(getActivity());
    }

    @Override
    protected void setViewData(BussinessIntroduceItemView view, BusinessIntroduceBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(BussinessIntroduceItemView view, BusinessIntroduceBean data, int position) {
        view.setDatListener(new AbsTagDataListener<BusinessIntroduceBean, AbsListenerTag>() {
            @Override
            public void onClick(BusinessIntroduceBean data, int position, AbsListenerTag tag) {
                // No tag filter is applied, so every tag the row reports is passed on unchanged.
                onTagClick(data, position, tag);
            }
        });
    }
}
