/*
 * Gives toasts from the third-party toast library one fixed look. Each override returns a constant
 * corner radius, text size, padding or color. Sizes are turned from dp or sp into pixels by the
 * base class helpers for the given context.
 */
package com.app.framework.utils.toast;

import android.content.Context;

import com.hjq.toast.style.BaseToastStyle;

public class ToastStyle extends BaseToastStyle {

    public ToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }

    @Override
    public float getTextSize() {
        return sp2px(12);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {

        return dp2px(16);
    }

    @Override
    public int getBackgroundColor() {
        // The value is an ARGB color int: the high byte 0x88 is the alpha.
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }
}
