/*
 * Binds the fragment's list field to the include_lv RecyclerView and clears it again on unbind. A
 * second unbind throws.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class PayBankCardFragment_ViewBinding implements Unbinder {
  private PayBankCardFragment target;

  @UiThread
  public PayBankCardFragment_ViewBinding(PayBankCardFragment target, View source) {
    this.target = target;

    // Throws if the layout has no include_lv view or if that view is not a RecyclerView.
    target.mLv_content = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mLv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBankCardFragment target = this.target;
    // Clearing target first makes a later unbind call fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv_content = null;
  }
}
