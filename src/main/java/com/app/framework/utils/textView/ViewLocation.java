/*
 * Two positions, left or right, for placing an icon beside its text.
 */
package com.app.framework.utils.textView;

/**
 * 图标相对文字的位置
 */
public enum ViewLocation {
    left, right
}
