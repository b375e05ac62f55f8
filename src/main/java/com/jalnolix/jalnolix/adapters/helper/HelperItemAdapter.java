/*
 * Binds HelperItemBean entries to HelperItemView rows that show only a title. setOnClick gives
 * each row a listener that passes Default-tagged taps to the adapter's own onTagClick. The
 * reaction to a tap is left to whoever listens on the adapter.
 */
package com.jalnolix.jalnolix.adapters.helper;

import android.app.Activity;

import com.app.data.bean.api.helper.HelperItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class HelperItemAdapter extends AbsAdapter<HelperItemBean, HelperItemView, AbsListenerTag> {

    public HelperItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HelperItemView getItemView() {
        return new HelperItemView(getActivity());
    }

    @Override
    protected void setViewData(HelperItemView view, HelperItemBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(HelperItemView view, HelperItemBean data, int position) {
        view.setDatListener(new AbsTagDataListener<HelperItemBean, AbsListenerTag>() {
            @Override
            public void onClick(HelperItemBean data, int position, AbsListenerTag tag) {
                // Taps with any other tag stop here and are not forwarded.
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data, position, tag);
                }
            }
        });
    }
}
