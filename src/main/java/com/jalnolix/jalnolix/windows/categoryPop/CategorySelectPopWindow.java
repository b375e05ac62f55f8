/*
 * Wraps CategorySelectWindowView in a popup for one GoodsDetailBean. The view reports its button
 * taps as tags. Default closes the popup; One and Two are forwarded to the popup's own tag
 * listener and then close it. Any other tag, such as Four, which the view sends when an SKU is
 * picked, is not acted on here.
 */
package com.jalnolix.jalnolix.windows.categoryPop;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsPopWindow.AbsLPopWindow;

public class CategorySelectPopWindow extends AbsLPopWindow<GoodsDetailBean, CategorySelectWindowView, AbsListenerTag> {


    public CategorySelectPopWindow(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected CategorySelectWindowView onInitPopView() {

        popView = new CategorySelectWindowView(getActivity());

        // Each branch dismisses only after forwarding, so the listener receives the item while the
        // popup is still showing.
        popView.setDatListener(new AbsTagDataListener<GoodsDetailBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsDetailBean item, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    dismiss();
                }
                if (tag == AbsListenerTag.One) {
                    // position comes from the view and is the value passed to setData (-1 from
                    // setViewData).
                    onTagClick(item, position, AbsListenerTag.One);
                    dismiss();
                }
                if (tag == AbsListenerTag.Two) {
                    onTagClick(item, position, AbsListenerTag.Two);
                    dismiss();
                }
            }
        });

        return popView;
    }

    @Override
    protected void setViewData() {
        // Passes the popup's goods data to the view with position -1, because the view does not
        // belong to a list.
        popView.setData(getPopData(), -1);
    }

}
