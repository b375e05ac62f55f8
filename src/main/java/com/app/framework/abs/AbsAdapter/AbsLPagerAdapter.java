/*
 * A banner-style ViewPager adapter that builds one page view per data entry up front and can pad
 * the data for seamless looping and advance pages on a timer. setList optionally adds a copy of
 * the last item in front and of the first item at the end. initView then builds every view through
 * getItemView, setViewData and setOnClick. The adapter then registers itself on the ViewPager, if
 * one was given, and moves to position 1. onPageScrolled tracks mPointPosition and, in cycle mode,
 * jumps silently from a padding page to its real twin. autoNextRunnable, posted on mHandler every
 * bannerTime ms, steps the pager forward, and onResume and onPause restart and stop that timer.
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

import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsLPagerAdapter<D, V extends AbsView, T extends AbsListenerTag> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * After setList, this holds the padding entries too, so its size is the real count plus 2 in
     * cycle mode.
     */
    private List<D> mList = new ArrayList<>();
    private ViewPager mViewPager;
    private Context context;
    private Activity activity;
    private String TAG = this.getClass().getSimpleName();
    private List<View> mViewList;
    /**
     * The index of the current real item, which is the pager position minus the leading pad.
     */
    private int mPointPosition = 0;

    /**
     * Created with the constructing thread's Looper, so autoNextRunnable runs on that thread.
     */
    private Handler mHandler = new Handler();

    public AbsTagDataListener<D, T> listener;

    public AbsLPagerAdapter(Activity activity) {
        onCreate(activity, null, null);
    }

    public AbsLPagerAdapter(Activity activity, ViewPager viewPager) {
        onCreate(activity, viewPager, null);
    }

    public AbsLPagerAdapter(Activity activity, ViewPager viewPager, LinearLayout ll_vp_point) {
        onCreate(activity, viewPager, ll_vp_point);
    }

    public AbsLPagerAdapter(Activity activity, LinearLayout ll_vp_point) {
        onCreate(activity, null, ll_vp_point);
    }

    public AbsTagDataListener<D, T> getListener() {
        return listener;
    }

    public void setListener(AbsTagDataListener<D, T> listener) {
        this.listener = listener;
    }

    public void onTagClick(D b, int position, T status) {
        if (listener != null) {
            listener.onClick(b, position, status);
        }
    }

    /**
     * The ViewPager may be null. In that case no page listener is registered, the timer is never
     * started, and the initial jump to position 1 is skipped.
     */
    private void onCreate(Activity activity, ViewPager vp_banner, LinearLayout ll_vp_point) {
        TAG = this.getClass().getSimpleName();
        this.activity = activity;
        this.context = activity.getBaseContext();
        mList = new ArrayList<D>();
        this.mViewPager = vp_banner;
    }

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

    public void setList(List<D> list) {
        setList(list, false, false);
    }

    private boolean isAutoNext;

    private boolean isCycle;

    public void setList(List<D> list, boolean isAutoNext, boolean isCycle) {
        if (isCycle) {
            if (!ArrayUtils.listIsNull(list)) {
                //可循环
                //在集合第一位添加集合 -1 张图片添加到集合末尾，在集合末位添加集合第 0 张图片数据
                D obj0 = list.get(0);
                // The caller's list is changed in place, so it must be modifiable. For example,
                // [A,B,C] becomes [C,A,B,C,A].
                D objEnd = list.get(list.size() - 1);
                list.add(list.size(), obj0);
                list.add(0, objEnd);
                // A one-item list [A] reaches [A,A,A] here and gets a fourth A.
                if (list.size() == 3) {
                    list.add(obj0);
                }

            }
        }
        this.mList = list;

        if (mList == null) {
            mList = new ArrayList<D>();
        }

        initView();

        this.isAutoNext = isAutoNext;
        this.isCycle = isCycle;

        // Must follow the assignment of isAutoNext, which setAutoNext reads.
        setAutoNext();

        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(this);
        }

        notifyDataSetChanged();

        if (mViewPager != null) {
            // Position 1 is the first real item when the list was padded.
            mViewPager.setCurrentItem(1, false);
        }

    }

    private void initView() {
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
        mViewList.clear();

        // viewNum + 2 equals the list size, so every entry, padding included, gets its own view.
        // An empty list builds none.
        int viewNum = getList().size() - 2;
        for (int i = 0; i < viewNum + 2; i++) {
            D d = getList().get(i);

            V v = getItemView();
            setViewData(v, d, i);
            setOnClick(v, d, i);
            mViewList.add(v.getConvertView());
        }
    }

    public List<D> getList() {
        return mList;
    }

    /**
     * 获取集合的个数
     */
    @Override
    public int getCount() {
        // The page count is the number of built views, padding pages included.
        return mViewList != null ? mViewList.size() : 0;
    }

    public List<View> getViewList() {
        return mViewList;
    }

    /**
     * Called once per list entry. Each call should yield its own view, since every returned root
     * is kept and added to the pager as a separate page.
     */
    public abstract V getItemView();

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
        // A position beyond the built views returns null.
        if (mViewList != null && mViewList.size() > position) {
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //改变小圆点位置
        if (!ArrayUtils.listIsNull(mList)) {
            // For example, pager position 1, the first real item, gives point 0.
            mPointPosition = position - 1;
        }
        // Example with [C,A,B,C,A], size 5: swiping from position 3 more than 90% toward the pad A
        // jumps to 1, the real A, and sitting at position 0, the pad C, with offset under 0.1
        // jumps to 3, the real C.
        if (!isCycle || ArrayUtils.listIsNull(mList) || mList.size() <= 2) {
            //当前不可循环
        } else {
            //可循环
            if (position == mList.size() - 2 && positionOffset > 0.9) {
                //当轮播到最后一个的时候，当123456,手动滑到第六张图片右边的时候，立马搞下第一张图片数据
                mViewPager.setCurrentItem(1, false);
            } else if (position == 0 && positionOffset < 0.1) {
                mViewPager.setCurrentItem(mList.size() - 2, false);
            }
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:// 空闲状态
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:// 拖动状态
                // A manual drag cancels the pending automatic step.
                if (isAutoNext) {
                    //手动拖动时去掉自动回调
                    mHandler.removeCallbacks(autoNextRunnable);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:// 松手后自动滚动
                //自动轮播启用
                if (isAutoNext) {
                    // On release the countdown restarts, so the next automatic step comes a full
                    // bannerTime later.
                    mHandler.removeCallbacks(autoNextRunnable);
                    mHandler.postDelayed(autoNextRunnable, bannerTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delay between automatic page steps, in milliseconds.
     */
    private final static int bannerTime = 5000;

    private Runnable autoNextRunnable = new Runnable() {

        @Override
        public void run() {
            // The pager position is mPointPosition + 1, so adding 2 targets the next page. With
            // size 5, position 3 gives 4, which equals size-1, so it wraps to 1. The runnable then
            // reposts itself.
            int currentPosition = mPointPosition + 2;
            if (currentPosition == mList.size() - 1) {
                currentPosition = 1;
            }
            mViewPager.setCurrentItem(currentPosition, false);
            mHandler.postDelayed(autoNextRunnable, bannerTime);
        }
    };

    /**
     * 设置自动轮播
     */
    public void setAutoNext() {
        if (!isAutoNext) {
            // Passing null removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            return;
        }
        if (mViewPager == null) return;

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Earlier posts are cleared first so only one timer chain runs.
        mHandler.postDelayed(autoNextRunnable, bannerTime);
    }

    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    public void showToastDebug(String toast) {
        ToastUtils.showDebug(toast);
    }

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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so views rebuilt by setList replace the old ones.
        return POSITION_NONE;
    }

    public void onResume() {
        if (isAutoNext && mViewPager != null) {
            // Clearing first keeps repeated onResume calls from starting a second timer chain.
            onPause();
            mHandler.postDelayed(autoNextRunnable, bannerTime);
        }
    }

    public void onPause() {
        if (isAutoNext) {
            // Stops the timer without changing isAutoNext, so onResume can restart it.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    /**
     * 设置条目绑定事件
     *
     * @param item_view
     * @param convertView
     * @param position
     */
    protected abstract void setOnClick(V item_view, D convertView, int position);

    /**
     * 设置绑定数据
     *
     * @param item_View
     * @param convertView
     * @param position
     */
    protected abstract void setViewData(V item_View, D convertView, int position);

}
