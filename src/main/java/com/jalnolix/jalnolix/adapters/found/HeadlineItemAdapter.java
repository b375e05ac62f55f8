/*
 * Feeds headline notice rows to a list on top of BaseHolderAdapter. It creates one
 * HeadlineItemView per holder and leaves binding to the base class. Each item view's tag-data
 * click is passed on to the adapter's own onTagClick, so a listener on the adapter receives the
 * tapped NoticeItemBean, its position and the tag.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;

import com.app.data.bean.api.message.NoticeItemBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class HeadlineItemAdapter extends BaseHolderAdapter<NoticeItemBean, HeadlineItemView, AbsListenerTag> {
    public HeadlineItemAdapter(Activity context) {
        super(context);
    }

    @Override
    public HeadlineItemView getItemView() {
        return new HeadlineItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder baseHolder, NoticeItemBean data, int position) {
        // Binding is left wholly to BaseHolderAdapter.
        super.setViewData(baseHolder, data, position);

    }

    @Override
    protected void setOnClick(BaseHolder baseHolder, NoticeItemBean data, int position) {
        // A new anonymous listener is set on the holder's view each time this runs.
        baseHolder.getmView().setDatListener(new AbsTagDataListener<NoticeItemBean, AbsListenerTag>() {
            @Override
            public void onClick(NoticeItemBean noticeItemBean, int i, AbsListenerTag absListenerTag) {
                HeadlineItemAdapter.this.onTagClick(noticeItemBean, i, absListenerTag);
            }
        });
    }

}
