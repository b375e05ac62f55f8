/*
 * Connects SaveAddressPop's annotated fields and click handler to a layout. The constructor looks
 * up five required views into the popup's fields. It then routes clicks on the close, save and
 * region views to the popup's onClick through debouncing listeners. unbind clears those fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.jalnolix.jalnolix.windows.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.widgit.edit.EditTextBgDelete;

public class SaveAddressPop_ViewBinding implements Unbinder {
  private SaveAddressPop target;

  private View view2131298091;

  private View view2131298094;

  private View view2131298090;

  @UiThread
  public SaveAddressPop_ViewBinding(SaveAddressPop target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the view is missing or is of another
    // type.
    target.saveAddressName = Utils.findRequiredViewAsType(source, R.id.save_address_name, "field 'saveAddressName'", EditTextBgDelete.class);
    target.saveAddressMobile = Utils.findRequiredViewAsType(source, R.id.save_address_mobile, "field 'saveAddressMobile'", EditTextBgDelete.class);
    target.saveAddressAddressDetails = Utils.findRequiredViewAsType(source, R.id.save_address_address_details, "field 'saveAddressAddressDetails'", EditTextBgDelete.class);
    target.saveAddressArea = Utils.findRequiredViewAsType(source, R.id.save_address_area, "field 'saveAddressArea'", TextView.class);
    target.mDefaultCb = Utils.findRequiredViewAsType(source, R.id.save_address_address_default, "field 'mDefaultCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_address_close, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    view2131298091 = view;
    // Debouncing drops clicks that arrive right after an accepted one, so a quick double tap on
    // save sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_address_save, "method 'onClick'");
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_address_area_layout, "method 'onClick'");
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveAddressPop target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.saveAddressName = null;
    target.saveAddressMobile = null;
    target.saveAddressAddressDetails = null;
    target.saveAddressArea = null;
    target.mDefaultCb = null;

    // Removing the listeners stops these views from holding the popup through the listeners, which
    // capture it.
    view2131298091.setOnClickListener(null);
    view2131298091 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
