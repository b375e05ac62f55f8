/*
 * Drives a ViewPager banner whose pages are all built up front from a data list, with optional
 * wrap-around padding, indicator dots and timed auto-advance. setList pads the list, rebuilds
 * every page view and dot in initView, registers this adapter as the pager's page-change listener
 * and moves to index 1. onPageScrolled keeps the dots and mPointPosition in step with the pager
 * and jumps from a padding copy to its real page, while a Handler-posted Runnable advances one
 * page every five seconds. Subclasses create, fill and wire each item view, and the host should
 * forward onPause and onResume so the timer stops and restarts.
 */
package com.app.framework.abs.AbsAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.framework.abs.AbsAdapter.pagerAdapter.ViewPagerPoint_View;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.AbsJavaBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPagerAdapter<D extends AbsJavaBean, V extends AbsView, T extends AbsListenerTag> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private String TAG = getClass().getSimpleName();
    /**
     * 自动轮播
     */
    private boolean isAutoNext;
    /**
     * 轮播时间
     **/
    private static final int bannerTime = 5000;
    private Context context;
    private Activity activity;
    private List<D> mList = new ArrayList<>();
    private List<View> mViewList;
    /**
     * 点的布局
     */
    private LinearLayout mLayout_point;
    private List<ViewPagerPoint_View> mViewList_point = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * 当前指示位置
     **/
    private int mPointPosition = 0;
    /**
     * 是否已在首尾补充数据
     */
    private boolean isShowPagePoint;

    public AbsTagDataListener<D, T> getListener() {
        return listener;
    }

    public void setListener(AbsTagDataListener<D, T> listener) {
        this.listener = listener;
    }

    public AbsTagDataListener<D, T> listener;

    public void onTagClick(D data, int position, T tag) {
        if (listener != null) {
            listener.onClick(data, position, tag);
        }
    }

    public AbsPagerAdapter(Activity activity) {
        this.onCreate(activity, null, null);
    }

    public AbsPagerAdapter(Activity activity, ViewPager mViewPager) {
        this.onCreate(activity, mViewPager, null);
    }

    public AbsPagerAdapter(Activity activity, ViewPager mViewPager, LinearLayout mLayout_point) {
        this.onCreate(activity, mViewPager, mLayout_point);
    }

    public AbsPagerAdapter(Activity activity, LinearLayout mLayout_point) {
        this.onCreate(activity, null, mLayout_point);
    }

    private void onCreate(Activity activity, ViewPager mViewPager, LinearLayout mLayout_point) {
        TAG = getClass().getSimpleName();
        this.activity = activity;
        this.context = activity.getBaseContext();
        mList = new ArrayList<>();
        this.mViewPager = mViewPager;
        this.mLayout_point = mLayout_point;

    }

    /**
     * 定时发送
     **/
    private Handler mHandler = new Handler();
    /**
     * mPointPosition + 2 is the current pager position + 1, and landing on the trailing copy is
     * redirected to index 1. Example: with [C,A,B,C,A] showing the real C at index 3, curIndex is
     * 4, which equals size - 1, so the pager jumps to A at index 1 without animation; the runnable
     * then reposts itself.
     */
    private Runnable r = new Runnable() {
        @Override
        public void run() {
            int curIndex = mPointPosition + 2;
            if (curIndex == mList.size() - 1) {
                curIndex = 1;
            }
            mViewPager.setCurrentItem(curIndex, false);
            mHandler.postDelayed(r, bannerTime);
        }
    };

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setList(List<D> mList) {
        this.setList(mList, false, false);
    }

    /**
     * 设置List
     *
     * @param mList           为了左右滚动方便，List高位化，传入的时候，会为它自动增加结尾值回去
     * @param isAutoNext      是否自动播放
     * @param isShowPagePoint 是否在首尾补充数据以循环滚动
     */
    public void setList(List<D> mList, boolean isAutoNext, boolean isShowPagePoint) {
        // Padding puts a copy of the last item at the front and a copy of the first at the end, in
        // the caller's own list: [A,B,C] becomes [C,A,B,C,A]. Lists of zero or one item are not
        // padded.
        if (isShowPagePoint) {
            if (!ArrayUtils.listIsNull(mList) && mList.size() > 1) {
                D Start = mList.get(0);
                D end = mList.get(mList.size() - 1);
                mList.add(mList.size(), Start);
                mList.add(0, end);
            }
        }
        this.isShowPagePoint = isShowPagePoint;
        this.mList = mList;
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        this.initView();

        // Exactly three entries turns auto-play off whatever the argument; padding turns any list
        // of two or more into at least four entries.
        this.isAutoNext = this.mList.size() == 3 ? false : isAutoNext;
        this.setAutoNext();
        // All other page-change listeners on the pager are removed first, so repeated setList
        // calls leave a single registration of this adapter.
        if (this.mViewPager != null) {
            this.mViewPager.clearOnPageChangeListeners();
            this.mViewPager.addOnPageChangeListener(this);
        }
        // This must follow initView because getCount reads the rebuilt view list; with padding,
        // index 1 is the first real item.
        this.notifyDataSetChanged();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    private void initView() {
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
        mViewList.clear();
        if (mLayout_point != null) {
            if (mViewList_point == null) {
                mViewList_point = new ArrayList<>();
            }
            mViewList_point.clear();
            mLayout_point.removeAllViews();
        }

        // pointSize assumes two padding entries, so the view count pointSize + 2 always equals the
        // list size. Dots appear only when pointSize exceeds one: [C,A,B,C,A] gives three, but an
        // unpadded three-item list gives pointSize 1 and no dots.
        int pointSize = getList().size() - 2;

        //遍历集合，获取对应 View数量
        if (pointSize > 1) {
            for (int i = 0; i < pointSize; i++) {
                if (mLayout_point != null) {
                    ViewPagerPoint_View pointView = new ViewPagerPoint_View(getActivity(), 8);
                    if (i == 0) {
                        pointView.setData(true, i);
                    } else {
                        pointView.setData(false, i);
                    }
                    mViewList_point.add(pointView);
                    mLayout_point.addView(pointView.getConvertView());
                }
            }
        }
        int size = pointSize + 2;
        //遍历集合，获取对应 View数量
        for (int i = 0; i < size; i++) {
            D bean = getList().get(i);
            V itemView = getItemView();
            setViewData(itemView, bean, i);
            setOnClick(itemView, bean, i);
            mViewList.add(itemView.getConvertView());
        }
    }

    public List<D> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        if (mViewList != null) {
            return mViewList.size();
        }
        return 0;
    }

    public abstract V getItemView();

    protected abstract void setViewData(V item, D bean, int position);

    protected abstract void setOnClick(V item, D bean, int position);

    public List<View> getViewList() {
        return mViewList;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are prebuilt, so instantiating one only adds its view to the container; the view
        // itself is the key compared in isViewFromObject.
        if (mViewList != null && mViewList.size() > position) {
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on each
        // notifyDataSetChanged, which matches initView replacing all views.
        return POSITION_NONE;
    }

    /*********
     * 下边是对ViewPager自定义写接口
     ***********/

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!ArrayUtils.listIsNull(mList) && mList.size() > 1) {
            this.mPointPosition = position - 1;
            for (int i = 0; i < mViewList_point.size(); i++) {
                if (mPointPosition == i) {
                    mViewList_point.get(i).setData(true, i);
                } else {
                    mViewList_point.get(i).setData(false, i);
                }
            }
        }
        if (!isShowPagePoint || ArrayUtils.listIsNull(mList) || mList.size() <= 2) {
            return;
        }
        // With [C,A,B,C,A], a swipe from index 3 that is almost at index 4 jumps to 1, and
        // reaching index 0 jumps to 3, so the copies are never left showing.
        if (position == mList.size() - 2 && positionOffset > 0.9) {
            mViewPager.setCurrentItem(1, false);
        } else if (position == 0 && positionOffset < 0.1) {
            mViewPager.setCurrentItem(mList.size() - 2, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // These are ViewPager's states: 2 settling, 1 dragging, 0 idle. A drag cancels the pending
        // advance and settling restarts the full delay.
        switch (state) {
            case 2:
                if (isAutoNext) {
                    this.mHandler.removeCallbacks(r);
                    this.mHandler.postDelayed(r, bannerTime);
                }
                break;
            case 1:
                if (isAutoNext) {
                    this.mHandler.removeCallbacks(r);
                }
                break;
            case 0:
                break;
        }
    }

    /**
     * 设置进行轮播
     */
    public void setAutoNext() {
        // When auto-play is on, every queued callback is cleared before one is posted, so repeated
        // calls keep a single timer.
        if (!isAutoNext) {
            this.mHandler.removeCallbacks(r);
            return;
        }
        if (this.mViewPager == null) {
            return;
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        this.mHandler.postDelayed(r, bannerTime);
    }


    /**
     * 弹出短暂提示(居中)
     *
     * @param message 提示语句
     */
    public void showToast(String message) {
        com.app.framework.utils.toast.ToastUtils.show(message);
    }

    /**
     * 弹出短暂提示(居中)
     *
     * @param message 提示语句
     */
    public void showToastDebug(String message) {
        com.app.framework.utils.toast.ToastUtils.showDebug(message);
    }


    public void showLog(String log) {
        if (isOpenLog()) {
        }
    }


    private boolean isOpenLog = false;

    public boolean isOpenLog() {
        return isOpenLog;
    }

    /**
     * 设置开启Log模式
     *
     * @param isOpenLog 是否有Log打印
     */
    public void setOpenLog(boolean isOpenLog) {
        this.isOpenLog = isOpenLog;
    }

    /**
     * 暂停
     */
    public void onPause() {
        if (isAutoNext) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 恢复
     */
    public void onResume() {
        // Calling onPause first means repeated resumes still leave only one pending advance.
        if (isAutoNext && this.mViewPager != null) {
            this.onPause();
            this.mHandler.postDelayed(r, bannerTime);
        }
    }

}
