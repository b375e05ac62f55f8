/*
 * Base for a custom RelativeLayout that inflates a layout resource into itself and wires its own
 * hooks. Each of the three constructors passes its context to init. init keeps that context,
 * builds the inflater, inflates and attaches the layout from getConvertViewId, then calls
 * onInitView and onClickView. setData only stores the item and position; onFormatView is declared
 * but not called here. Tag clicks go to the optional listener through onTagClick.
 */
package com.app.framework.abs.AbsView;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.framework.abs.AbsListener.AbsListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.FindView;
import com.app.framework.data.AbsJavaBean;

import java.io.Serializable;

public abstract class AbsViewRelativeLayout<Data extends AbsJavaBean, ListenerTag> extends RelativeLayout implements Serializable, AbsListener {
    /**
     * 布局view
     */
    private View convertView;

    /**
     * The context passed to the constructor, exposed as getContextBase alongside View's own
     * getContext.
     */
    private Context contextBase;
    public AbsTagListener<ListenerTag> listener;


    /**
     * Used when the view is created in code; the two attribute-taking constructors serve XML
     * inflation.
     */
    public AbsViewRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected Data mData;

    protected int mPosition;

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


    private LayoutInflater inflater;

    /**
     * Called from this class's constructors, so the hooks run before any subclass field
     * initializers.
     */
    private void init(Context contextBase) {
        this.contextBase = contextBase;
        inflater = LayoutInflater.from(this.contextBase);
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

    /**
     * Stores only; no view is updated here.
     */
    public void setData(Data data, int position) {
        this.mData = data;
        this.mPosition = position;
    }

    /**
     * 设置页面的布局
     *
     * @param layoutResID
     */
    public final void setConvertView(@LayoutRes int layoutResID) {
        // Inflated against this RelativeLayout for its layout params, then added as its child.
        this.convertView = inflater.inflate(layoutResID, this, false);
        // Each call adds another child; a previously added layout stays attached.
        addView(convertView);
    }

    /**
     * 获取ID with Event
     */
    @Override
    public final View findViewByIdOnClick(@IdRes int idd) {

        // Searches convertView, this layout's child. Passes this as the click
        // handler, while findViewByIdNoClick passes null.
        return FindView.findViewClick(getConvertView(), idd, this);
    }

    /**
     * 获取ID without Event
     */
    public final View findViewByIdNoClick(@IdRes int idd) {

        return FindView.findViewClick(getConvertView(), idd, null);

    }

    /**
     * Null only if setConvertView never completed, since init sets it before the hooks run.
     */
    public final View getConvertView() {
        return convertView;
    }


    public Context getContextBase() {
        return contextBase;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
