/*
 * Connects CancelReasonPopup to its inflated layout. The constructor assigns the reason list and
 * routes confirm-button clicks to onClick. unbind undoes both, and only once.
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

public class CancelReasonPopup_ViewBinding implements Unbinder {
    private CancelReasonPopup target;

    private View cancelReasonBtnView;

    @UiThread
    public CancelReasonPopup_ViewBinding(final CancelReasonPopup target, View source) {
        this.target = target;

        target.mReasonRv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_rv, "field 'mReasonRv'",
            RecyclerView.class);
        // A missing required view makes this lookup throw, naming the method that needed it.
        View view = Utils.findRequiredView(source, R.id.cancel_reason_btn, "method 'onClick'");
        cancelReasonBtnView = view;
        // Debouncing drops rapid repeat taps, so the confirm handler does not run twice for one
        // burst of taps.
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
        CancelReasonPopup target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReasonRv = null;

        cancelReasonBtnView.setOnClickListener(null);
        cancelReasonBtnView = null;
    }
}
