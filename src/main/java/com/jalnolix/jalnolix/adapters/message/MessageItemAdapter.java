/*
 * Binds message beans to expandable MessageItemView rows and handles the taps those rows report. A
 * Default tag from a row flips the bean's contentVisible flag and calls notifyDataSetChanged, so
 * the next bind of that row shows or hides the body. A One tag is passed on unchanged to the
 * adapter's own tag listener. The expanded state is kept on the bean, not on the view, so it stays
 * with the item when rows are recycled.
 */
package com.jalnolix.jalnolix.adapters.message;

import android.app.Activity;

import com.app.data.bean.api.message.MessageItemBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class MessageItemAdapter extends BaseHolderAdapter<MessageItemBean,MessageItemView,AbsListenerTag> {

    public MessageItemAdapter(Activity context) {
        super(context);
    }

    @Override
    public MessageItemView getItemView() {
        return new MessageItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, MessageItemBean bean, int position) {
        super.setViewData(holder, bean, position);
    }

    @Override
    protected void setOnClick(final BaseHolder holder, final MessageItemBean bean, final int position) {
        // A new listener replaces the row's listener on every bind, and it acts on the data and
        // position the view hands it rather than the captured bean and position.
        holder.getmView().setDatListener(new AbsTagDataListener<MessageItemBean,AbsListenerTag>(){
            @Override
            public void onClick(MessageItemBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    data.setContentVisible(!data.isContentVisible());
                    notifyDataSetChanged();
                }

                if(tag==AbsListenerTag.One){
                    onTagClick(data,position,tag);
                }
            }
        });
    }
}
