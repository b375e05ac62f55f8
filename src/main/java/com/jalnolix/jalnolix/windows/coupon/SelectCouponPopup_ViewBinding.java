/*
 * Binds the popup's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.jalnolix.jalnolix.windows.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class SelectCouponPopup_ViewBinding implements Unbinder {
  private SelectCouponPopup target;

  @UiThread
  public SelectCouponPopup_ViewBinding(SelectCouponPopup target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.select_coupon_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponPopup target = this.target;
    // target is nulled before the field is cleared, so a second unbind call fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
