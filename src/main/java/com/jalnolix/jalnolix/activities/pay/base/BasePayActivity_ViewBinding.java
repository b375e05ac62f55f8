/*
 * Butter Knife binding for BasePayActivity. It finds the pay-type radio group and pay button in
 * the source view and assigns them to the activity, and unbind clears them. Subclass bindings call
 * this constructor first and this unbind last; @CallSuper requires overrides to call it.
 */
package com.jalnolix.jalnolix.activities.pay.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.widgit.pay.PayTypeRadioGroup;

public class BasePayActivity_ViewBinding implements Unbinder {
  private BasePayActivity target;

  @UiThread
  public BasePayActivity_ViewBinding(BasePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePayActivity_ViewBinding(BasePayActivity target, View source) {
    this.target = target;

    target.mPayTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'mPayTypeRg'", PayTypeRadioGroup.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePayActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayTypeRg = null;
    target.mPayBtn = null;
  }
}
