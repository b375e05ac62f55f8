/*
 * Base for popup windows that fill the screen and show a view holder's layout. At construction the
 * subclass supplies the holder through onInitPopView, and its root becomes the content before
 * setPopParam sets size, touch, focus, background and keyboard mode. setPopData stores the data
 * and calls the subclass's setViewData, and setListener stores a callback that onTagClick forwards
 * to. The show methods set the animation style and show the window at the bottom, at a chosen
 * gravity or under an anchor, with handling that depends on the platform version.
 */
package com.app.framework.abs.AbsPopWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.app.framework.R;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.toast.ToastUtils;

/**
 * 弹窗信息配置画面
 */
public abstract class AbsPopWindow<D, V extends AbsView,ListenerTag> extends PopupWindow {
    protected abstract V onInitPopView();
    protected abstract void setViewData();
    private Activity activity = null;
    private Context context = null;

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public V popView;
    public D popData;
    private AbsTagDataListener<D,ListenerTag> listener;
    private boolean isBgDismiss=false;

    /**
     * onInitPopView is called from this super-class constructor, so subclass fields are not
     * initialised yet when it runs; if it returns null, no content is set and setPopParam is
     * skipped.
     */
    public AbsPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity.getBaseContext();
        popView = onInitPopView();
        if(popView !=null){
            this.setContentView(popView.getConvertView());
            // 窗口参数设定
            this.setPopParam();
        }
    }
    public D getPopData(){
        return popData;
    }
    public V getPopView(){
        return popView;
    }
    /**
     * Must be called only after content exists, because it calls getContentView.
     */
    public void setPopParam() {
        // 设置弹窗的宽度
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹窗的高度
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置弹窗的可触摸
        this.setTouchable(true);
        // 设置弹窗的外部可以点击
        this.setOutsideTouchable(true);
        // 设置弹窗可获取焦点
        this.setFocusable(true);
        // 设置背景，点击外部可以关闭
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        // 更新弹窗
        this.update();
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setAnimationStyle(R.style.AppBaseTheme);
        // With resize mode the window shrinks to make room for the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    /**
     * Returns this for chaining; since setViewData reads popData, the holder must already be
     * built.
     */
    public AbsPopWindow setPopData(D popData) {
        this.popData = popData;
        setViewData();
        return this;
    }
    public AbsPopWindow setListener(AbsTagDataListener<D, ListenerTag> listener){
        this.listener=listener;
        return this;
    }
    public AbsTagDataListener<D, ListenerTag> getListener() {
        return listener;
    }
    /**
     * Kept only for getIsBgDismiss; nothing in this class reads it.
     */
    public AbsPopWindow setIsBgDismiss(boolean isBgDismiss){
        this.isBgDismiss=isBgDismiss;
        return this;
    }
    public boolean getIsBgDismiss(){
        return isBgDismiss;
    }
    public void onTagClick(D listenData, int position,ListenerTag tag){
        if(listener!=null){
            listener.onClick(listenData,position,tag);
        }
    }
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }
    public void showAtLocation(View parent) {
        setAnimationStyle(R.style.AppBaseTheme);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    public void showAtLocation(View parent, int gravity) {
        setAnimationStyle(R.style.AppBaseTheme);
        showAtLocation(parent, gravity, 0, 0);
    }
    /**
     * Only on API 24 is the y offset computed by hand, as the anchor's screen top plus its
     * measured height; an anchor at 500 px that is 80 px tall gives y=580. Every other version
     * goes through showAsDropDown, and both paths need a non-null anchor.
     */
    public void showAtLocationViewBottom(View anchor, int gravity){
        int[] location = new int[2];
        if(anchor!=null) {
            setAnimationStyle(R.style.AppBaseTheme);
        }
        if (Build.VERSION.SDK_INT ==Build.VERSION_CODES.N) {
            anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            anchor.getLocationOnScreen(location);
            int y = location[1] + anchor.getMeasuredHeight();
            showAtLocation(anchor, gravity, 0, y);
        }else{
            showAsDropDown(anchor);
        }
    }
    /**
     * On API levels above 23 the window height becomes the screen height minus the anchor's
     * visible bottom, so 1280 px minus 300 px gives 980 px before the window is shown.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.M) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
