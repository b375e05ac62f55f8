/*
 * Extends the design-library TabLayout with a shortcut for adding text-only tabs and a method that
 * shows thin gray dividers between neighbouring tabs by configuring the LinearLayout that holds
 * the tab views.
 */
package com.jalnolix.jalnolix.template.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.framework.utils.ScreenUtil;

/**
 * 标签之间带竖向分隔线的 TabLayout
 */
public class VerticalLineTabLayout extends TabLayout {

    public VerticalLineTabLayout(Context context) {
        super(context);
    }

    public VerticalLineTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLineTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按文字追加一个标签
     */
    public void addTab(String title) {
        addTab(newTab().setText(title));
    }

    /**
     * 在相邻标签之间画 1px 的灰色竖线，上下各留 12dp。标签重建后线仍然有效，调用一次即可。
     */
    public void addVerticalLine() {
        // The first child of a TabLayout is the strip that holds the tab views.
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        // A 1×1 size gives the divider an intrinsic width of one pixel; its height follows the
        // strip height less the divider padding.
        line.setSize(1, 1);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(line);
        // In a horizontal LinearLayout the divider padding applies at the top and bottom, so each
        // line is inset 12dp at both ends.
        tabStrip.setDividerPadding(ScreenUtil.dip2px(getContext(), 12));
    }
}
