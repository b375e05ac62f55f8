/*
 * Overrides findViewById so that each view found is passed to FindView.initClick with this
 * activity as the listener. findViewByIdNoClick looks up views the same way but skips that binding
 * step.
 */
package com.app.framework.activity;

import android.support.annotation.IdRes;
import android.view.View;

import com.app.framework.swipebacklayout.app.SwipeBackActivity;

/**
 * BaseActivity的非泛型父类，放查找控件的方法。
 * <p>
 * BaseActivity带类型参数，很多页面继承它的原始类型（extends BaseActivity）；原始类型上声明的泛型方法
 * 会被擦除成返回View。声明在这个非泛型类里，页面仍可直接写 TextView tv = findViewById(id)。
 */
public abstract class FindViewActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * 初始化控件，常见控件同时把点击绑定到本页面
     *
     * @param resId resId
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewById(@IdRes int resId) {
        View view = super.findViewById(resId);

        //View绑定Click
        FindView.initClick(view, this);

        // When the activity's own tree has no match, mHelper's lookup is returned instead. Binding
        // is attempted only on the activity's own lookup result, so a view that comes from mHelper
        // is not bound.
        if (view == null && mHelper != null) {
            return mHelper.findViewById(resId);
        }
        return (V) view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewByIdNoClick(@IdRes int resId) {
        View view = super.findViewById(resId);
        if (view == null && mHelper != null) {
            return mHelper.findViewById(resId);
        }
        return (V) view;
    }
}
