package com.app.framework.widget.aSingleTextView;

/**
 * 单行文字控件中子View的标识
 */
public enum ASingleTextView_Type {
    /** 左边文字 */
    left,
    /** 中间文字 */
    middle,
    /** 右边文字 */
    right,
    /** 整行点击区域 */
    click,
    /** 背景布局 */
    layoutBg,
    /** 内容布局 */
    layoutItem,
    /** 顶部线 */
    topLine,
    /** 底部短线 */
    belowShortLine,
    /** 底部长线 */
    belowLongLine
}
