/*
 * A ViewPager adapter that turns each item into a page view once, at construction, and serves
 * those prebuilt views. In cycle mode it reports Integer.MAX_VALUE pages and maps each position
 * onto the view list with a modulo, so the same few views are reattached as the user keeps
 * swiping. As a page-change listener, once registered, it reduces the selected position the same
 * way and passes it to onPageCurrent.
 */
package com.app.framework.abs.AbsAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public abstract class AbsAdapterPager<V> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * mItems and mViewList correspond by index.
     */
    private ArrayList<V> mItems = new ArrayList<V>();
    private ArrayList<View> mViewList = new ArrayList<View>();

    private String TAG = this.getClass().getSimpleName();

    private Context context;
    private Activity activity;
    private boolean isCycle = false;//是否是循环轮播

    /**
     * 获取Context
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获取Activity
     *
     * @return
     */
    public Activity getActivity() {
        return activity;
    }

    public ArrayList<V> getItems() {
        return mItems;
    }

    /**
     * Runs inside the superclass constructor, so itemViewConvertView executes before subclass
     * field initializers and subclass constructor bodies. mItems becomes the caller's list, and
     * its views are appended in order.
     */
    private void setViewList(ArrayList<V> list) {
        this.mItems = list;
        for (V item : list) {
            View view = itemViewConvertView(item);
            this.mViewList.add(view);
        }
    }

    public AbsAdapterPager(Activity activity, ArrayList<V> list) {
        TAG = this.getClass().getSimpleName();
        this.activity = activity;
        this.context = activity.getBaseContext();
        setViewList(list);
    }

    /**
     * This constructor leaves activity null, so getActivity returns null.
     */
    public AbsAdapterPager(Context context, ArrayList<V> list, boolean isCycle) {
        this.context = context;
        this.isCycle = isCycle;
        setViewList(list);
    }

    @Override
    public int getCount() {
        if (isCycle && !mViewList.isEmpty()) {
            // A huge count lets the pager scroll almost endlessly in either direction over a few
            // real views.
            return Integer.MAX_VALUE;
        } else {
            if (mViewList == null || mViewList.isEmpty()) {
                return 0;
            }
            return mViewList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // In cycle mode views are not removed here. instantiateItem detaches a view from its
        // current parent before re-adding it.
        if (isCycle) {
        } else {
            ((ViewPager) container).removeView(mViewList.get(position));
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        if (isCycle) {
            // Several positions share one view. For example, with 3 views, positions 1, 4 and 7
            // all use view 1. An Android View can have only one parent, so it is removed from the
            // old one first.
            if (mViewList.get(position % mViewList.size()).getParent() != null) {
                ((ViewPager) mViewList.get(position % mViewList.size()).getParent()).removeView(mViewList.get(position % mViewList.size()));
            }
            ((ViewPager) container).addView(mViewList.get(position % mViewList.size()), 0);
            return mViewList.get(position % mViewList.size());
        } else {
            if (mViewList == null || mViewList.isEmpty()) {
                return null;
            }
            ((ViewPager) container).addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Builds the page view for one item. It is called once per item during construction.
     */
    protected abstract View itemViewConvertView(V item);

    // 当页面选中
    @Override
    public void onPageSelected(int position) {

        if (mItems == null || mItems.isEmpty()) {
        } else {
            // Reduces the pager position to the item index. For example, position 7 with 3 items
            // gives 1.
            int mo = position % mItems.size();
            onPageCurrent(mo);

            showLog("onPageSelected: position = " + position + "、mo = " + mo);
        }

    }

    protected abstract void onPageCurrent(int currentPage);

    public void showLog(String log) {
        if (!isOpenLog()) {
        }
    }

    public boolean isOpenLog() {
        return isOpenLog;
    }

    public void setOpenLog(boolean openLog) {
        isOpenLog = openLog;
    }

    private boolean isOpenLog = false;

}
