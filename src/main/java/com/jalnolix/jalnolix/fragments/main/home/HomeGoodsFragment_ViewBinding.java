/*
 * Binds HomeGoodsFragment's goods list, back-up button, scroll container and footer from the
 * inflated view and clears them again on unbind. Each lookup is required, so a missing view throws
 * at construction.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
    private HomeGoodsFragment target;

    @UiThread
    public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredView throws IllegalStateException naming the field if the id
        // is missing, so one absent view fails the whole binding.
        target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.include_lv, "field 'mGoodsRv'", RecyclerView.class);
        target.mBackUp = Utils.findRequiredView(source, R.id.home_goods_back_up, "field 'mBackUp'");
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mHomeFooter = Utils.findRequiredViewAsType(source, R.id.home_goods_footer, "field 'mHomeFooter'", HomeFooterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGoodsFragment target = this.target;
        // Because target is nulled before the fields are cleared, a second unbind throws instead
        // of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsRv = null;
        target.mBackUp = null;
        target.nestedScrollView = null;
        target.mHomeFooter = null;
    }
}
