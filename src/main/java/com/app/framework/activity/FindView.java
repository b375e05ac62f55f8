package com.app.framework.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ****************
 * <p/>
 * FindView
 * <p/>
 * ****************
 */
public class FindView {

    /**
     * 获取View
     *
     * @param parentView           父控件
     * @param id
     * @param mOnClickListener
     * @return
     */
    public static View findViewClick(View parentView, int id, View.OnClickListener mOnClickListener) {
        // Null when the parent is null or the id is not found. initClick accepts a null view.
        View view = null;
        if (parentView != null) {
            view = parentView.findViewById(id);
        }
        initClick(view, mOnClickListener);
        return view;
    }

    /**
     * 为常见控件设置点击监听，节省代码的编写.
     *
     * @param view
     * @param mOnClickListener
     * @return
     */
    public static View initClick(View view, View.OnClickListener mOnClickListener) {
        // Only these layout and widget types (and their subclasses) get the listener; any other
        // view is returned untouched. A view that already has a listener keeps it, so a later
        // lookup (e.g. to set a text) does not take away the click a screen gave it.
        if (mOnClickListener != null && view != null && !view.hasOnClickListeners() && (view instanceof LinearLayout | view instanceof RelativeLayout
                | view instanceof TextView | view instanceof ImageView | view instanceof ImageButton
                | view instanceof Button | view instanceof FrameLayout)) {
            view.setOnClickListener(mOnClickListener);
        }
        return view;
    }

}
