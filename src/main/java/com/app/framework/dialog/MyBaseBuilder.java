/*
 * Template for the app's custom dialogs, where a subclass supplies a layout id and an initView
 * step. create() inflates that layout and builds a MyBaseDialog with the style from
 * setMyDialogStyle. It sizes the content to screen width and the window to screen height minus the
 * status bar, then applies the cancelable flag and cancel listener. It then passes dialog and view
 * to initView and keeps what it returns for getDialog. The chained setters only store values, and
 * create() reads them once, so they must be called before create().
 */
package com.app.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.framework.R;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.statusbar.StatusBarUtil;

/**
 * 自定义MyBaseDialog基类
 */
public abstract class MyBaseBuilder {
    //上下文
    protected Context mContext = null;
    //属性:是否可以取消
    protected boolean cancelable = true;
    //点击事件
    protected DialogInterface.OnCancelListener onCancelListener = null;
    /**
     * The base class only stores these button listeners and never calls them; each subclass
     * decides which views invoke them.
     */
    protected DialogInterface.OnClickListener positiveButtonClickListener = null;
    protected DialogInterface.OnClickListener neutralButtonClickListener = null;
    protected DialogInterface.OnClickListener negativeButtonClickListener = null;
    //初始化View
    protected View layoutView = null;
    //初始化Dialog
    private MyBaseDialog mMyBaseDialog = null;

    /****************************************************************************************************/
    // 设置Dialog
    //设置布局:resource
    public abstract int setResource();

    //1. 设置自定义Dialog的样式
    public int setMyDialogStyle() {
        // Default dialog style; subclasses override setMyDialogStyle to use another theme.
        return R.style.wrm_styles_MyDialogC100;
    }

    //2. 初始化自定义Dialog:CustomDialog
    public abstract MyBaseDialog initView(MyBaseDialog dialog, View view);
    /****************************************************************************************************/


    public MyBaseBuilder(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null until create() has run, and afterwards whatever dialog initView returned.
     */
    public MyBaseDialog getDialog() {
        return mMyBaseDialog;
    }

    /**
     * ---------创建Dialog-------------
     */
    public MyBaseDialog create() {
        // 1.获取LayoutInflater
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 2.获取layout对应的View
        layoutView = inflater.inflate(setResource(), null);
        // 3.获取自定义Dialog
        MyBaseDialog MyBaseDialog = new MyBaseDialog(mContext, setMyDialogStyle());
        // 4.布局宽度设为屏幕宽度
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The MATCH_PARENT width is replaced by the measured screen width in pixels, while the
        // height stays MATCH_PARENT.
        params.width = ScreenUtil.getScreenWidth(mContext);
        layoutView.setLayoutParams(params);
        MyBaseDialog.addContentView(layoutView, params);
        // 5.设置Window窗口大小
        Window window = MyBaseDialog.getWindow();
        if (window != null) {
            // A ColorDrawable with no color is transparent, so the theme's window background is
            // dropped and only the layout's own backgrounds show.
            window.setBackgroundDrawable(new ColorDrawable());
            // The window fills the width and everything below the status bar; for a 1920-pixel
            // screen with a 72-pixel status bar the window is 1848 pixels high.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(mContext) - StatusBarUtil.getStatusBarHeight(mContext));
        }

        // One flag controls both the back key and touches outside the content, so they can't be
        // set apart.
        MyBaseDialog.setCancelable(cancelable);
        MyBaseDialog.setCanceledOnTouchOutside(cancelable);

        // 6.设置点击事件
        if (onCancelListener != null) {
            MyBaseDialog.setOnCancelListener(onCancelListener);
        }
        // Whatever initView returns is what create() returns and getDialog later reports.
        mMyBaseDialog = initView(MyBaseDialog, layoutView);
        return mMyBaseDialog;
    }

    public MyBaseBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public MyBaseBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        positiveButtonClickListener = listener;
        return this;
    }

    public MyBaseBuilder setNeutralButton(DialogInterface.OnClickListener listener) {
        neutralButtonClickListener = listener;
        return this;
    }

    public MyBaseBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        negativeButtonClickListener = listener;
        return this;
    }


    /**
     * Only dialogs built by a later create() call pick up the new value.
     */
    public MyBaseBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

}
