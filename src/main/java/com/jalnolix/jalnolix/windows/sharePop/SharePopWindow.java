/*
 * Puts the share panel in a pop-up window. When the panel reports a choice, the window dismisses
 * itself and then passes the bean, position and tag on through onTagClick.
 */
package com.jalnolix.jalnolix.windows.sharePop;

import android.app.Activity;

import com.app.data.bean.api.ShareBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class SharePopWindow extends AbsPopWindow<ShareBean, ShareWindowView, AbsListenerTag> {
    public SharePopWindow(Activity context) {
        super(context);
    }

    @Override
    protected ShareWindowView onInitPopView() {
        popView = new ShareWindowView(getActivity());
        popView.setDatListener(new AbsTagDataListener<ShareBean, AbsListenerTag>() {
            @Override
            public void onClick(ShareBean bean, int position, AbsListenerTag tag) {
                // The window closes before onTagClick runs, so whatever handles the tag sees it
                // already closed.
                dismiss();
                onTagClick(bean, position, tag);
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setData(getPopData(), -1);
    }
}
