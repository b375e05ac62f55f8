/*
 * Binds GoldSelectPeriodPopup's RecyclerView field and its close-button click to views found under
 * a source view, and releases them in unbind. The constructor fails at once if either required id
 * is missing. unbind clears the field and the listener and may run only once.
 */
package com.jalnolix.jalnolix.windows.goldSelectedPop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class GoldSelectPeriodPopup_ViewBinding implements Unbinder {
  private GoldSelectPeriodPopup target;

  /**
   * Keeps the close button so unbind can detach its listener later.
   */
  private View view2131297358;

  @UiThread
  public GoldSelectPeriodPopup_ViewBinding(final GoldSelectPeriodPopup target, View source) {
    this.target = target;

    View view;
    target.mPeriodRv = Utils.findRequiredViewAsType(source, R.id.select_period_rv, "field 'mPeriodRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gold_select_period_close, "method 'onClick'");
    view2131297358 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a burst of taps does not reach onClick
    // several times.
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
    GoldSelectPeriodPopup target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPeriodRv = null;

    view2131297358.setOnClickListener(null);
    view2131297358 = null;
  }
}
