/*
 * Finds the required include_lv RecyclerView in the source view and stores it in the fragment's
 * mRv field, and clears that field again on unbind. The constructor must run before the fragment
 * touches mRv.
 */
package com.jalnolix.jalnolix.fragments.mine.ladingBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class MyGoldDetailsFragment_ViewBinding implements Unbinder {
    private MyGoldDetailsFragment target;

    @UiThread
    public MyGoldDetailsFragment_ViewBinding(MyGoldDetailsFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoldDetailsFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
