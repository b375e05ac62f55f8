/*
 * Butter Knife binding for MainActivity2. The constructor looks up the pager and the bottom bar by
 * id in the given view, defaulting to the window's decor view, and fails if either is missing or
 * of the wrong type; unbind clears both fields.
 */
package com.jalnolix.jalnolix.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.framework.widget.viewPager.NoScrollViewPager;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.widgit.layout.BottomNavBar;

public class MainActivity2_ViewBinding implements Unbinder {
    private MainActivity2 target;

    @UiThread
    public MainActivity2_ViewBinding(MainActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity2_ViewBinding(MainActivity2 target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'mViewPager'", NoScrollViewPager.class);
        target.mBottomNavBar = Utils.findRequiredViewAsType(source, R.id.act_main_bnb, "field 'mBottomNavBar'", BottomNavBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity2 target = this.target;
        // target is nulled on the first unbind, so a second call throws; each binding can be
        // released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mBottomNavBar = null;
    }
}
