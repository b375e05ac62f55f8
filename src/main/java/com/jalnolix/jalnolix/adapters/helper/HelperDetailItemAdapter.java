/*
 * Binds HelperItemBean entries to HelperDetailItemView rows and makes each row expandable.
 * getItemView creates a row, setViewData fills it, and setOnClick attaches a listener. A
 * Default-tagged click flips the bean's contentVisible flag and calls notifyDataSetChanged, so the
 * new state shows when the row is bound again.
 */
package com.jalnolix.jalnolix.adapters.helper;

import android.app.Activity;

import com.app.data.bean.api.helper.HelperItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class HelperDetailItemAdapter extends AbsAdapter<HelperItemBean, HelperDetailItemView, AbsListenerTag> {

    public HelperDetailItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HelperDetailItemView getItemView() {
        return new HelperDetailItemView(getActivity());
    }

    @Override
    protected void setViewData(HelperDetailItemView view, HelperItemBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(HelperDetailItemView view, HelperItemBean data, int position) {
        view.setDatListener(new AbsTagDataListener<HelperItemBean, AbsListenerTag>() {
            @Override
            public void onClick(HelperItemBean data, int position, AbsListenerTag tag) {
                // Only Default-tagged clicks toggle; clicks with any other tag are ignored.
                if (tag == AbsListenerTag.Default) {
                    data.setContentVisible(!data.isContentVisible());
                    notifyDataSetChanged();
                }
            }
        });

    }
}
