/*
 * Binds the views of a GoldInvestmentFragment2 layout to the fragment's fields and routes clicks
 * to its onClick, then undoes both in unbind. The constructor looks up each view by id in the
 * source view and casts it where a typed field needs one. For the eight clickable views it
 * installs a ButterKnife DebouncingOnClickListener that passes the clicked view to target.onClick.
 * Those eight views are kept in private fields because unbind needs them to remove the listeners
 * after the target's fields are nulled. The binding must be built on the UI thread and unbound
 * only once, because a second unbind throws.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.tablayout.VerticalLineTabLayout;
import com.jalnolix.jalnolix.widgit.AutoScrollVerticalView;
import com.jalnolix.jalnolix.widgit.text.RealTimeGoldPriceView;

public class GoldInvestmentFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private GoldInvestmentFragment2 target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener. The place
   * order, see my gold and hint close views have no matching field on the fragment, so this is the
   * only reference kept to them.
   */
  private View goodsAmountView;
  private View goodsAmountCloseView;
  private View messageView;
  private View goodsPeriodView;
  private View messageHintLayoutView;
  private View placeOrderView;
  private View seeMyGoldView;
  private View messageHintCloseView;

  @UiThread
  public GoldInvestmentFragment2_ViewBinding(final GoldInvestmentFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. A layout missing any of these ids fails here rather than
    // later with a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", SimpleDraweeView.class);
    target.mIntroductionRv = Utils.findRequiredViewAsType(source, R.id.gold_investment_introduction, "field 'mIntroductionRv'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", VerticalLineTabLayout.class);
    // Views that are both a field and a click target are found once, cast for the field and reused
    // for the listener, so the same object backs both.
    view = Utils.findRequiredView(source, R.id.gold_investment_goods_amount, "field 'mGoodsAmountTv' and method 'onClick'");
    target.mGoodsAmountTv = Utils.castView(view, R.id.gold_investment_goods_amount, "field 'mGoodsAmountTv'", TextView.class);
    goodsAmountView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap reaches onClick once. onClick must switch on the view id,
    // since every listener here calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodsAmountHintTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_goods_amount_hint, "field 'mGoodsAmountHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gold_investment_goods_amount_close, "field 'mGoodsAmountClose' and method 'onClick'");
    // This field is declared as a plain View, so no cast is needed.
    target.mGoodsAmountClose = view;
    goodsAmountCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoldPriceTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_price, "field 'mGoldPriceTv'", RealTimeGoldPriceView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_title, "field 'mTitleTv'", TextView.class);
    target.mInvestmentScrollView = Utils.findRequiredViewAsType(source, R.id.gold_investment_svv, "field 'mInvestmentScrollView'", AutoScrollVerticalView.class);
    target.mInvestmentScrollLayout = Utils.findRequiredView(source, R.id.gold_investment_scroll_layout, "field 'mInvestmentScrollLayout'");
    view = Utils.findRequiredView(source, R.id.home_message, "field 'mMessageIv' and method 'onClick'");
    target.mMessageIv = Utils.castView(view, R.id.home_message, "field 'mMessageIv'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_investment_goods_period, "field 'mPeriodTv' and method 'onClick'");
    target.mPeriodTv = Utils.castView(view, R.id.gold_investment_goods_period, "field 'mPeriodTv'", TextView.class);
    goodsPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_goods_pay_amount, "field 'mPayAmountTv'", TextView.class);
    target.mRentTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_goods_rent, "field 'mRentTv'", TextView.class);
    target.mInitiatorTv = Utils.findRequiredViewAsType(source, R.id.gold_initiator, "field 'mInitiatorTv'", TextView.class);
    target.mGoodsLayout = Utils.findRequiredView(source, R.id.gold_goods_layout, "field 'mGoodsLayout'");
    target.mMessageHintTv = Utils.findRequiredViewAsType(source, R.id.message_hint, "field 'mMessageHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_hint_layout, "field 'mMessageHintLayout' and method 'onClick'");
    target.mMessageHintLayout = view;
    messageHintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for the click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.gold_investment_goods_place_order, "method 'onClick'");
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_investment_see_my_gold, "method 'onClick'");
    seeMyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_hint_close, "method 'onClick'");
    messageHintCloseView = view;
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
    GoldInvestmentFragment2 target = this.target;
    // Checked before anything is cleared, so a second call fails fast without touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // lives on, so any of these fields read after unbind will be null.
    target.mBanner = null;
    target.mIntroductionRv = null;
    target.mTabLayout = null;
    target.mGoodsAmountTv = null;
    target.mGoodsAmountHintTv = null;
    target.mGoodsAmountClose = null;
    target.mGoldPriceTv = null;
    target.mTitleTv = null;
    target.mInvestmentScrollView = null;
    target.mInvestmentScrollLayout = null;
    target.mMessageIv = null;
    target.mPeriodTv = null;
    target.mPayAmountTv = null;
    target.mRentTv = null;
    target.mInitiatorTv = null;
    target.mGoodsLayout = null;
    target.mMessageHintTv = null;
    target.mMessageHintLayout = null;

    // Listeners are removed because each anonymous listener holds the target, and leaving them
    // would keep the fragment reachable through its views.
    goodsAmountView.setOnClickListener(null);
    goodsAmountView = null;
    goodsAmountCloseView.setOnClickListener(null);
    goodsAmountCloseView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    goodsPeriodView.setOnClickListener(null);
    goodsPeriodView = null;
    messageHintLayoutView.setOnClickListener(null);
    messageHintLayoutView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    seeMyGoldView.setOnClickListener(null);
    seeMyGoldView = null;
    messageHintCloseView.setOnClickListener(null);
    messageHintCloseView = null;
  }
}
