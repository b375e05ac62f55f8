/*
 * Declares the hooks an activity base class implements: view and data setup steps, title-bar
 * creation and title-bar clicks, a user-state callback, back-key handling, keyboard and toast
 * helpers, and a jump to the home screen. Because it extends View.OnClickListener, implementers
 * also receive clicks. The interface itself enforces no call order between these hooks.
 */
package com.app.framework.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;

/**
 * Activity基类的流程接口
 */
public interface BaseActivity_I extends View.OnClickListener {

    /**
     * setContentView之前调用
     */
    void onBeforeSetView(Bundle savedInstanceState);

    /**
     * 初始化Intent数据
     */
    void onInitIntent();

    /**
     * 初始化控件
     */
    void onInitView();

    /**
     * 初始化数据
     */
    void onInitData();

    /**
     * 设置控件数据
     */
    void onSetViewData();

    /**
     * 初始化点击
     */
    void onInitClick();

    /**
     * 添加标题栏
     */
    void addTitleBar();

    /**
     * Same as addTitleBar, but with the given title text.
     */
    void addTitleBar(String title);

    /**
     * Variant that builds the title bar from an AbsView.
     */
    void addTitleBar(AbsView absView);

    /**
     * 标题栏左侧按钮是否作为返回键
     */
    boolean isTitleLeftBtnToBack();

    /**
     * 标题栏点击
     */
    void onInitTitleBarClick(View v, TitleBarView_Tag titleBarView_tag);

    /**
     * 用户登录状态回调
     */
    void onSetUser(DBUserModel dbUserModel, boolean isUserLogin);

    /**
     * 返回键
     */
    void onKeyDownBack(int keyCode, KeyEvent event);

    void hiddenKeyboard();

    void showKeyboard();

    void showToast(String msg);

    void showToastDebug(String msg);

    /**
     * 应用跳转到主屏
     */
    void toHomePage();
}
