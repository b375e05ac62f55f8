/*
 * Binds SelectOrderTypePopup to its layout. It assigns mRv from include_lv and sends debounced
 * mask-view clicks to onClick, which dismisses. unbind clears both, and only once.
 */
package com.jalnolix.jalnolix.windows.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class SelectOrderTypePopup_ViewBinding implements Unbinder {
    private SelectOrderTypePopup target;

    private View maskView;

    @UiThread
    public SelectOrderTypePopup_ViewBinding(final SelectOrderTypePopup target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mRv'",
            RecyclerView.class);
        // Throws if the layout has no mask_view, naming onClick as the method that needs it.
        View view = Utils.findRequiredView(source, R.id.mask_view, "method 'onClick'");
        maskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOrderTypePopup target = this.target;
        // Calling unbind again throws, because target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;

        // Removing the listener stops a late click from reaching a popup that is no longer bound.
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
