/*
 * Binds CommonPayActivity's own views and click handlers on top of BasePayActivity_ViewBinding,
 * whose constructor runs first through super and fills the pay-type group and pay button. The
 * one-argument constructor searches the window's decor view. Each required lookup throws if the id
 * is absent or the view has the wrong type. unbind undoes everything in reverse: it clears fields
 * and listeners here, then calls super.unbind.
 */
package com.jalnolix.jalnolix.activities.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.pay.base.BasePayActivity_ViewBinding;
import com.jalnolix.jalnolix.widgit.countdown.CountDownTextView;
import com.jalnolix.jalnolix.widgit.detailslist.DetailsListView;

public class CommonPayActivity_ViewBinding extends BasePayActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; null marks the binding as already released.
   */
  private CommonPayActivity target;

  /**
   * The button views are held only so unbind can detach their click listeners.
   */
  private View mOrderDetailsBtn2View;

  private View mOrderDetailsBtn3View;

  @UiThread
  public CommonPayActivity_ViewBinding(CommonPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPayActivity_ViewBinding(final CommonPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.pay_count_down_view, "field 'mCountView'", CountDownTextView.class);
    target.mNeedPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_need_pay_amount, "field 'mNeedPayAmount'", TextView.class);
    target.mPayDetailsView = Utils.findRequiredViewAsType(source, R.id.mPayDetailsView, "field 'mPayDetailsView'", DetailsListView.class);
    target.mPayLayout = Utils.findRequiredView(source, R.id.pay_layout, "field 'mPayLayout'");
    target.mPaySuccessLayout = Utils.findRequiredView(source, R.id.pay_success_layout, "field 'mPaySuccessLayout'");
    // mOrderDetailsBtn2 is both a field and a click target, so it is looked up once, cast to
    // TextView and given the listener. mOrderDetailsBtn3 gets only a listener and no field.
    view = Utils.findRequiredView(source, cn.zggold.gold.R.id.mOrderDetailsBtn2, "field 'mOrderDetailsBtn2' and method 'onClick'");
    target.mOrderDetailsBtn2 = Utils.castView(view, cn.zggold.gold.R.id.mOrderDetailsBtn2, "field 'mOrderDetailsBtn2'", TextView.class);
    mOrderDetailsBtn2View = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, cn.zggold.gold.R.id.mOrderDetailsBtn3, "method 'onClick'");
    mOrderDetailsBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommonPayActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountView = null;
    target.mNeedPayAmount = null;
    target.mPayDetailsView = null;
    target.mPayLayout = null;
    target.mPaySuccessLayout = null;
    target.mOrderDetailsBtn2 = null;

    mOrderDetailsBtn2View.setOnClickListener(null);
    mOrderDetailsBtn2View = null;
    mOrderDetailsBtn3View.setOnClickListener(null);
    mOrderDetailsBtn3View = null;

    // The base class's unbind is called last, so its fields are cleared after this class's.
    super.unbind();
  }
}
