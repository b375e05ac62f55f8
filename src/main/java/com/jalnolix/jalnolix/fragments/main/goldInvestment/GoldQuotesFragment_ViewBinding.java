/*
 * Binds GoldQuotesFragment's layout views to its fields and routes four clickable views to its
 * onClick, undoing both in unbind. The constructor resolves each id against source and throws
 * IllegalStateException if a required view is missing or of the wrong type. It installs a
 * debouncing listener on each clickable view that passes the clicked view to target.onClick. Only
 * the clickable views are kept in private fields, since unbind needs them to detach listeners
 * after the fragment's fields are nulled. It must be created on the UI thread and unbound only
 * once.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.framework.widget.webView.FixWebView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.widgit.text.RealTimeGoldPriceView;

public class GoldQuotesFragment_ViewBinding implements Unbinder {
  private GoldQuotesFragment target;

  /**
   * The weight view is both the mGoodsAmountTv field and a click target, while the other three
   * exist here only for their listener.
   */
  private View goodsNumberView;
  private View shoppingLayoutView;
  private View messageLayoutView;
  private View startEvaluateView;

  @UiThread
  public GoldQuotesFragment_ViewBinding(final GoldQuotesFragment target, View source) {
    this.target = target;

    View view;
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.home_message, "field 'mMessageIv'", ImageView.class);
    target.bucketyDot = Utils.findRequiredViewAsType(source, R.id.home_shopping, "field 'bucketyDot'", ImageView.class);
    target.mGoldPriceTv = Utils.findRequiredViewAsType(source, R.id.gold_investment_price, "field 'mGoldPriceTv'", RealTimeGoldPriceView.class);
    target.mGoldPriceTv2 = Utils.findRequiredViewAsType(source, R.id.gold_quotes_price, "field 'mGoldPriceTv2'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", FixWebView.class);
    // Found once and cast for the field, so the listener and the field share the same view object.
    view = Utils.findRequiredView(source, R.id.gold_quotes_number, "field 'mGoodsAmountTv' and method 'onClick'");
    target.mGoodsAmountTv = Utils.castView(view, R.id.gold_quotes_number, "field 'mGoodsAmountTv'", TextView.class);
    goodsNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, R.id.gold_quotes_amount, "field 'mPayAmountTv'", TextView.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.gold_quotes_bottom_layout, "field 'mBottomView'");
    target.mNestedView = Utils.findRequiredViewAsType(source, R.id.gold_quotes_nested, "field 'mNestedView'", NestedScrollView.class);
    // No field on the fragment takes this layout, and keeping it here is what lets unbind clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.home_shopping_layout, "method 'onClick'");
    shoppingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message_layout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_quotes_start_evaluate, "method 'onClick'");
    startEvaluateView = view;
    // Every listener here calls the same onClick, which tells the views apart by id.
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
    GoldQuotesFragment target = this.target;
    // A second call throws here, before any field is touched, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageIv = null;
    target.bucketyDot = null;
    target.mGoldPriceTv = null;
    target.mGoldPriceTv2 = null;
    target.mWebView = null;
    target.mGoodsAmountTv = null;
    target.mPayAmountTv = null;
    target.mBottomView = null;
    target.mNestedView = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener holds
    // through its view.
    goodsNumberView.setOnClickListener(null);
    goodsNumberView = null;
    shoppingLayoutView.setOnClickListener(null);
    shoppingLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    startEvaluateView.setOnClickListener(null);
    startEvaluateView = null;
  }
}
