/*
 * Base for a screen controller that works directly on an Activity's views rather than inflating
 * its own layout. The constructor stores the activity and its base context, then runs onInitView,
 * onFormatView and onClickView in that order. onSetData later stores the data and calls
 * onViewBindData. Clicks on tagged items go through onTagClick to the optional listener.
 */
package com.app.framework.abs.AbsView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.FindView;

import java.io.Serializable;

/**
 * BaseView的Activity版本
 */

public abstract class AbsActivityView<Data, ListenerTag> implements Serializable, View.OnClickListener {
    private Data data;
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

    public void setListener(AbsTagListener<ListenerTag> listener) {
        this.listener = listener;
    }

    public void onTagClick(ListenerTag tag) {
        if (listener != null)
            listener.onClick(tag);
    }

    /**
     * The hooks run inside this constructor, before a subclass's own field initializers, so they
     * must not rely on subclass fields set at declaration.
     */
    public AbsActivityView(Activity activity) {
        this.activity = activity;
        context = activity.getBaseContext();
        onInitView();
        onFormatView();
        onClickView();
    }

    public void onSetData(Data data) {
        this.data = data;
        onViewBindData();
    }

    public Data getData() {
        return this.data;
    }

    /**
     * 初始化页面
     */
    protected abstract void onInitView();

    protected abstract void onClickView();

    public abstract void onFormatView();

    protected abstract void onViewBindData();

    /**
     * 获取ID
     *
     * @param idd
     * @return
     */
    public final View findViewById(@IdRes int idd) {
        View view = null;
        if (getActivity() != null)
            view = getActivity().findViewById(idd);
        // Runs even when no activity is held and view is null.
        FindView.initClick(view, this);
        return view;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }
}
