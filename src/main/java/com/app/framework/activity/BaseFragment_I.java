/*
 * Fragment counterpart of the activity hooks: root view access, setup steps, toasts and a jump
 * home, with clicks received through View.OnClickListener.
 */
package com.app.framework.activity;

import android.view.View;

/**
 * Fragment基类的流程接口
 */
public interface BaseFragment_I extends View.OnClickListener {

    View getRootView();

    void onInitIntent();

    void onInitView();

    void onInitData();

    void onSetViewData();

    void onInitClick();

    void showToast(String msg);

    void showToastDebug(String msg);

    void toHomePage();
}
