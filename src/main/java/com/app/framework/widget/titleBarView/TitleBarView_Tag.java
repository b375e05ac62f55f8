package com.app.framework.widget.titleBarView;

/**
 * 标题栏子View的标识
 */
public enum TitleBarView_Tag {
    /** 左边返回文字 */
    left,
    /** 左边完成（关闭）图标 */
    finish,
    /** 中间标题 */
    middle,
    /** 右边文字或图片 */
    right,
    /** 背景图片 */
    bgImage,
    /** 内容布局 */
    layoutItem,
    /** 顶部线 */
    topLine,
    /** 底部短线 */
    belowShortLine,
    /** 底部长线 */
    belowLongLine,
    /** 点击空布局图片重新加载 */
    reLoading
}
