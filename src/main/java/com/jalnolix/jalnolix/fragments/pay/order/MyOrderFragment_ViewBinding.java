/*
 * Binds MyOrderFragment's RecyclerView and bottom view from the inflated layout, and clears them
 * again in unbind.
 */
package com.jalnolix.jalnolix.fragments.pay.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        // Both lookups are required: a missing id makes the lookup throw instead of leaving the
        // field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.order_bottom_layout, "field 'mBottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBottomView = null;
    }
}
