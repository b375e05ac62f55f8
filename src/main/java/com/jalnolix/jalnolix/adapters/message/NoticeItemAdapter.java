/*
 * Binds notice beans to NoticeItemView rows. Each bind pushes the bean into the view and installs
 * a listener that passes only Default-tag taps on to the adapter's tag listener, and the view
 * fires no other tag.
 */
package com.jalnolix.jalnolix.adapters.message;

import android.app.Activity;

import com.app.data.bean.api.message.NoticeItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class NoticeItemAdapter extends AbsAdapter<NoticeItemBean,NoticeItemView,AbsListenerTag> {

    public NoticeItemAdapter(Activity context) {
        super(context);
    }

    @Override
    public NoticeItemView getItemView() {
        return new NoticeItemView(getActivity());
    }

    @Override
    protected void setViewData(NoticeItemView convertView, NoticeItemBean data, int position) {
        // This runs on every bind, so a recycled view always shows the bean at its current
        // position.
        convertView.setData(data,position);
    }

    @Override
    protected void setOnClick(NoticeItemView convertView, NoticeItemBean data, final int position) {
        convertView.setDatListener(new AbsTagDataListener<NoticeItemBean,AbsListenerTag>(){
            @Override
            public void onClick(NoticeItemBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data, position, tag);
                }
            }
        });
    }
}
