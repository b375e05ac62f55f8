/*
 * Base for a reusable view piece that inflates its own layout and hands out listener callbacks.
 * Both constructors inflate the layout from getConvertViewId before calling onInitView and then
 * onClickView, so those hooks can already look up children through findViewByIdOnClick or
 * findViewByIdNoClick. setData only stores the item and its position; neither it nor the
 * constructors call onFormatView. Plain clicks go to listener through onTagClick, and item clicks
 * with data and position go to datListener through onTagDataClick. BaseHolder wraps an instance
 * for RecyclerView use.
 */
package com.app.framework.abs.AbsView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.FindView;
import com.app.framework.app.BaseApplication;
import com.app.framework.keyboard.KeyboardUtil;
import com.app.framework.utils.toast.ToastUtils;

import java.io.Serializable;

public abstract class AbsView<ListenerTag, Data> implements Serializable, View.OnClickListener {
    /**
     * 布局view
     */
    private View convertView;


    /**
     * Context
     */
    private Context context;

    /**
     * 当前页面Activity
     */
    protected Activity activity;
    public AbsTagListener<ListenerTag> listener;

    public AbsTagListener<ListenerTag> getListener() {
        return listener;
    }

    /**
     * Returns this so setup can be chained, typed as the raw AbsView.
     */
    public AbsView setListener(AbsTagListener<ListenerTag> listener) {
        this.listener = listener;
        return this;
    }

    protected Data mData;
    protected int mPosition;

    public AbsTagDataListener<Data, ListenerTag> datListener;

    public AbsTagDataListener<Data, ListenerTag> getDatListener() {
        return datListener;
    }

    public AbsView setDatListener(AbsTagDataListener<Data, ListenerTag> datListener) {
        this.datListener = datListener;
        return this;
    }

    public void onTagClick(ListenerTag tag) {
        if (listener != null)
            listener.onClick(tag);
    }

    public void onTagDataClick(Data data, int position, ListenerTag tag) {
        if (datListener != null)
            datListener.onClick(data, position, tag);
    }

    private LayoutInflater inflater;

    /**
     * As with any base constructor, the abstract hooks run before a subclass's field initializers.
     */
    public AbsView(Activity activity) {
        this.activity = activity;
        context = activity.getBaseContext();
        inflater = LayoutInflater.from(context);
        setConvertView(getConvertViewId());
        onInitView();
        onClickView();
    }

    public AbsView(Context context) {
        // The stored activity and context come from the application's current activity, so a null
        // current activity fails on the next line. The inflater, though, is built from the context
        // argument.
        this.activity = BaseApplication.getInstance().getCurrentActivity();
        this.context = activity.getBaseContext();
        inflater = LayoutInflater.from(context);
        setConvertView(getConvertViewId());
        onInitView();
        onClickView();
    }

    /**
     * 获取ID
     */
    protected abstract int getConvertViewId();

    /**
     * 初始化页面
     */
    protected abstract void onInitView();

    protected abstract void onClickView();

    public abstract void onFormatView();

    public void setData(Data data, int position) {
        this.mData = data;
        this.mPosition = position;
    }

    public Data getData() {
        return this.mData;
    }

    /**
     * 设置页面的布局
     *
     * @param layoutResID
     */
    public final void setConvertView(@LayoutRes int layoutResID) {
        // Inflated with no parent, so layout params on the XML root are not applied; calling this
        // again replaces the held view.
        this.convertView = inflater.inflate(layoutResID, null);
    }

    /**
     * 获取ID with Event
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V findViewByIdOnClick(@IdRes int idd) {

        return (V) FindView.findViewClick(getConvertView(), idd, this);
    }

    /**
     * 获取ID without Event
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V findViewByIdNoClick(@IdRes int idd) {

        // Same lookup as findViewByIdOnClick but with null in place of this, the only difference
        // between the two.
        return (V) FindView.findViewClick(getConvertView(), idd, null);

    }

    public final View getConvertView() {
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }

    public void hiddenKeyboard() {
        KeyboardUtil.getInstance().hiddenKeyboard(activity);
    }

    public void showKeyboard() {
        KeyboardUtil.getInstance().showKeyboard(activity);
    }
}
