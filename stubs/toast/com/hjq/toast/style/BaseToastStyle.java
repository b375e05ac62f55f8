/*
 * Stand-in for the ToastUtils library (com.hjq.toast), written for this project: the look of the
 * toast that ToastUtils shows when no view of its own is set (background colour and corners, text
 * colour and size, padding). A subclass gives the values.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;

/**
 * 吐司样式
 */
public abstract class BaseToastStyle {
    private final Context mContext;

    public BaseToastStyle(Context context) {
        mContext = context;
    }

    protected int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                mContext.getResources().getDisplayMetrics());
    }

    protected float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                mContext.getResources().getDisplayMetrics());
    }

    /** 背景颜色 */
    public abstract int getBackgroundColor();

    /** 背景圆角 px */
    public abstract int getCornerRadius();

    /** 左右内边距 px */
    public abstract int getPaddingStart();

    /** 上下内边距 px */
    public abstract int getPaddingTop();

    /** 文字颜色 */
    public abstract int getTextColor();

    /** 文字大小 px */
    public abstract float getTextSize();
}
