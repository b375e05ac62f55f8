/*
 * Click-listener interface that adds a view lookup which also binds the found view's click.
 */
package com.app.framework.abs.AbsListener;

import android.support.annotation.IdRes;
import android.view.View;

/**
 * 自定义View的公共接口：查找控件时顺带绑定点击
 */
public interface AbsListener extends View.OnClickListener {

    View findViewByIdOnClick(@IdRes int id);
}
