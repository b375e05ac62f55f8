/*
 * Connects both NewcomerPackagePopup click targets, the close button and the icon, to its single
 * onClick, and undoes that in unbind. Each view is required, so a layout missing either id fails
 * in the constructor. The two views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.jalnolix.jalnolix.windows.newcomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class NewcomerPackagePopup_ViewBinding implements Unbinder {
  private NewcomerPackagePopup target;

  private View view2131298017;

  private View view2131298018;

  @UiThread
  public NewcomerPackagePopup_ViewBinding(final NewcomerPackagePopup target, View source) {
    this.target = target;

    View view;
    // Both views go to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.newcomer_close, "method 'onClick'");
    view2131298017 = view;
    // The debouncing listener drops quick repeat taps, so a burst of taps on the icon does not
    // reach onClick each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newcomer_icon, "method 'onClick'");
    view2131298018 = view;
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
    // The target has no bound fields, so unbind only clears the target and detaches the two
    // listeners. Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298017.setOnClickListener(null);
    view2131298017 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
  }
}
