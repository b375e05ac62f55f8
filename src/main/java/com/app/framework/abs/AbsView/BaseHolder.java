/*
 * RecyclerView view holder that wraps an AbsView and uses that view's inflated layout as the item
 * view. setData records the item and position on the holder and forwards them to the wrapped view.
 * onTagDataClick forwards item clicks to the holder's own optional dataListener, kept separate
 * from the AbsView's datListener.
 */
package com.app.framework.abs.AbsView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.app.framework.abs.AbsListener.AbsTagDataListener;

import java.io.Serializable;

public class BaseHolder<ListenerTag, Data, V extends AbsView> extends RecyclerView.ViewHolder implements Serializable {

    /**
     * Context
     */
    private Context context;

    /**
     * 当前页面Activity
     */
    protected Activity activity;

    /**
     * 保存View的
     */
    private V mView;


    public BaseHolder(V convertView) {
        // RecyclerView.ViewHolder rejects a null item view, so the wrapped view must already have
        // inflated its layout, as AbsView's constructors do.
        super(convertView.getConvertView());
        this.mView = convertView;
    }

    public V getmView() {
        return mView;
    }

    public AbsTagDataListener<Data, ListenerTag> dataListener;


    public void onTagDataClick(Data data, int position, ListenerTag tag) {
        if (dataListener != null) {
            dataListener.onClick(data, position, tag);
        }
    }

    protected Data mData;
    protected int mPosition;

    public void setData(Data data, int position) {
        this.mData = data;
        this.mPosition = position;
        mView.setData(data, position);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stays null until set; no constructor fills context or activity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Data getmData() {
        return mData;
    }

    /**
     * These setters change only the holder's copy, not the wrapped view's; setData updates both.
     */
    public void setmData(Data mData) {
        this.mData = mData;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public AbsTagDataListener<Data, ListenerTag> getDataListener() {
        return dataListener;
    }

    public void setDataListener(AbsTagDataListener<Data, ListenerTag> dataListener) {
        this.dataListener = dataListener;
    }
}
