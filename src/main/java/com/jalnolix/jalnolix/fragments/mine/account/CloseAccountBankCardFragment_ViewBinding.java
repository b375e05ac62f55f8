/*
 * Connects the fragment's three view fields to the inflated layout, and routes clicks on the add
 * button to the fragment's onClick. unbind clears every field and the listener so the fragment
 * stops holding views. It can run once only.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class CloseAccountBankCardFragment_ViewBinding implements Unbinder {
  private CloseAccountBankCardFragment target;

  /**
   * Keeps the add button so that unbind can remove its click listener.
   */
  private View view2131297063;

  @UiThread
  public CloseAccountBankCardFragment_ViewBinding(final CloseAccountBankCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredView(source, R.id.include_layout, "field 'mLayout'");
    // The same view fills the mAddTv field and receives the click listener. The description string
    // appears in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.close_account_bank_add, "field 'mAddTv' and method 'onClick'");
    target.mAddTv = view;
    view2131297063 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the fragment.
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
    CloseAccountBankCardFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayout = null;
    target.mAddTv = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
