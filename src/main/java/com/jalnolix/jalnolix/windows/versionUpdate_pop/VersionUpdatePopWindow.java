/*
 * Hosts the version-update prompt in a pop-up window and forwards its tags, with the current
 * VersionBean at position 0, to this window's listener. A Default tag from the cancel button is
 * forwarded and leaves the window open. A One tag from the ok button or the forced text is
 * forwarded and then dismisses the window.
 */
package com.jalnolix.jalnolix.windows.versionUpdate_pop;

import android.app.Activity;

import com.app.data.bean.api.VersionBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.abs.AbsPopWindow.AbsPopWindow;

public class VersionUpdatePopWindow extends AbsPopWindow<VersionBean, VersionUpdateView, AbsListenerTag> {

    private Activity mActivity;

    public VersionUpdatePopWindow(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected VersionUpdateView onInitPopView() {
        popView = new VersionUpdateView(getActivity());
        return popView;
    }

    @Override
    protected void setViewData() {
        // Data is pushed only when set, but the tag listener is attached either way.
        if (popData != null) {
            popView.setData(popData, 0);
        }

        popView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    onTagClick(getPopData(), 0, AbsListenerTag.Default);
                }

                if (tag == AbsListenerTag.One) {
                    onTagClick(getPopData(), 0, AbsListenerTag.One);
                    dismiss();
                }
            }
        });

    }
}
