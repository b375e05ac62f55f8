/*
 * Connects RateCouponFragment's @BindView fields to views in an inflated layout and detaches them
 * again. The constructor looks up each id in the source view, checks its type, and assigns it to
 * the matching field. unbind sets every one of those fields back to null.
 */
package com.jalnolix.jalnolix.fragments.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class RateCouponFragment_ViewBinding implements Unbinder {
  private RateCouponFragment target;

  @UiThread
  public RateCouponFragment_ViewBinding(RateCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing from
    // the source view or the view has the wrong type. That error text is why each call passes the
    // field label.
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mCouponRv'", RecyclerView.class);
    target.mCouponRv2 = Utils.findRequiredViewAsType(source, R.id.include_lv2, "field 'mCouponRv2'", RecyclerView.class);
    target.mNum1Layout = Utils.findRequiredView(source, R.id.frg_tate_coupon_num1_layout, "field 'mNum1Layout'");
    target.mNum2Layout = Utils.findRequiredView(source, R.id.frg_tate_coupon_num2_layout, "field 'mNum2Layout'");
    target.mNum1Tv = Utils.findRequiredViewAsType(source, R.id.frg_tate_coupon_num1, "field 'mNum1Tv'", TextView.class);
    target.mNum2Tv = Utils.findRequiredViewAsType(source, R.id.frg_tate_coupon_num2, "field 'mNum2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCouponFragment target = this.target;
    // Clearing target just below means a second unbind call reaches this check and throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponRv = null;
    target.mCouponRv2 = null;
    target.mNum1Layout = null;
    target.mNum2Layout = null;
    target.mNum1Tv = null;
    target.mNum2Tv = null;
  }
}
