/*
 * Binds search results, each a HelperItemBean, to HelperSearchItemView rows and makes each row
 * expandable. On a Default-tagged click, the listener from setOnClick flips the tapped bean's
 * contentVisible flag and calls notifyDataSetChanged, so the rows rebind and show the new state.
 */
package com.jalnolix.jalnolix.adapters.helper;

import android.app.Activity;

import com.app.data.bean.api.helper.HelperItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class HelperSearchItemAdapter extends AbsAdapter<HelperItemBean, HelperSearchItemView, AbsListenerTag> {

    public HelperSearchItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HelperSearchItemView getItemView() {
        return new HelperSearchItemView(getActivity());
    }

    @Override
    protected void setViewData(HelperSearchItemView view, HelperItemBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(HelperSearchItemView view, HelperItemBean data, int position) {
        // The lambda's parameters carry a 1 suffix so they don't clash with the enclosing method's
        // data and position.
        view.setDatListener((data1, position1, tag) -> {
            if (tag == AbsListenerTag.Default) {
                data1.setContentVisible(!data1.isContentVisible());
                this.notifyDataSetChanged();
            }
        });
    }
}
