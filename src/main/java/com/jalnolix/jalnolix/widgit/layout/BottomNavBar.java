/*
 * Builds a horizontal row of equal-width tabs, one per Fragment, and keeps the selected tab and a
 * ViewPager in step. addTab appends to five parallel lists together, so index i means the same tab
 * in each. Tab clicks and setCurrentItem go through selectTab, which asks the listener, restyles
 * every tab in updateTabViews and then moves the pager. Page changes that start in the pager come
 * back through onPageSelected without asking the listener. setViewPager shows the first tab only
 * if tabs were added before it.
 */
package com.jalnolix.jalnolix.widgit.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.viewPager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部导航栏：每个标签对应一个 Fragment，标签按 addTab 的顺序排列。
 * 切换标签前先问 OnSelectTabListener，返回 false 时保持当前标签(例如需要先登录)。
 */
public class BottomNavBar extends LinearLayout {

    /**
     * Title color of the selected tab; COLOR_NORMAL is used for all others.
     */
    private static final int COLOR_SELECT = 0xFFFF7421;
    private static final int COLOR_NORMAL = 0xFF999999;

    /**
     * Same size and order as the four lists below, since addTab adds to all five at once.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TabParam> mTabParams = new ArrayList<>();
    private final List<ImageView> mIconViews = new ArrayList<>();
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<View> mDotViews = new ArrayList<>();

    /**
     * mViewPager and mAdapter stay null until setViewPager, which addTab and selectTab check for.
     */
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private OnSelectTabListener mListener;
    /**
     * -1 until setViewPager shows the first tab.
     */
    private int mCurrentPosition = -1;

    /**
     * 是否允许切换到某个标签
     */
    public interface OnSelectTabListener {
        /**
         * @param position 要切换到的标签位置
         * @return true 切换；false 保持当前标签
         */
        boolean isSelectTab(int position);
    }

    /**
     * 标签的文字和未选中/选中两种图标
     */
    public static class TabParam {
        private final String title;
        private final int normalIcon;
        private final int selectIcon;

        public TabParam(String title, int normalIcon, int selectIcon) {
            this.title = title;
            this.normalIcon = normalIcon;
            this.selectIcon = selectIcon;
        }
    }

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 在末尾加一个标签
     */
    public void addTab(Fragment fragment, TabParam param) {
        // Taken before the add, so it equals the new tab's index; the click listener keeps this
        // value.
        final int position = mFragments.size();
        mFragments.add(fragment);
        mTabParams.add(param);

        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setOrientation(VERTICAL);
        tabView.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(getContext(), 5);
        tabView.setPadding(0, padding, 0, padding);

        FrameLayout iconLayout = new FrameLayout(getContext());
        int iconSize = ScreenUtil.dip2px(getContext(), 24);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(param.normalIcon);
        iconLayout.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize));
        View dotView = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE64340);
        dotView.setBackground(dot);
        dotView.setVisibility(GONE);
        int dotSize = ScreenUtil.dip2px(getContext(), 8);
        // The dot sits in the top-end corner of the 24dp icon frame and starts hidden.
        iconLayout.addView(dotView, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        tabView.addView(iconLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(getContext());
        titleView.setText(param.title);
        titleView.setTextSize(11);
        titleView.setTextColor(COLOR_NORMAL);
        tabView.addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabView.setOnClickListener(v -> selectTab(position));
        mIconViews.add(iconView);
        mTitleViews.add(titleView);
        mDotViews.add(dotView);
        // Width 0 with weight 1 gives every tab an equal share of the bar's width.
        addView(tabView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // A tab added after setViewPager joins the adapter, and the offscreen limit grows so every
        // page stays in memory.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mViewPager.setOffscreenPageLimit(mFragments.size());
        }
    }

    /**
     * 把已加入的 Fragment 装进 ViewPager 并显示第一个标签(不经过 listener)。
     * 所有页面都保留在内存中，切换时不重建。
     *
     * @param noScroll true 时禁止手指左右滑动翻页，只能点标签切换
     */
    public void setViewPager(FragmentManager fm, NoScrollViewPager viewPager, boolean noScroll, OnSelectTabListener listener) {
        mViewPager = viewPager;
        mListener = listener;
        viewPager.setNoScroll(noScroll);
        mAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // With no tabs yet, size 0 would fall below the pager's minimum limit of 1.
        viewPager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step when the page changes some other way than through the bar.
                if (position != mCurrentPosition) {
                    // When selectTab already set mCurrentPosition, the check skips a second
                    // restyle; a swipe sets it here and bypasses the listener.
                    mCurrentPosition = position;
                    updateTabViews();
                }
            }
        });
        // With no tabs, mCurrentPosition stays -1, no tab is highlighted, and later addTab calls
        // select nothing.
        if (!mFragments.isEmpty()) {
            mCurrentPosition = 0;
            updateTabViews();
            // false switches pages without the scroll animation.
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * 切换到该 Fragment 类所在的标签(同样先经过 listener)。没有这个类的标签时不做任何事。
     */
    public void setCurrentItem(Class<? extends Fragment> fragmentClass) {
        // Only the exact class matches, so a subclass of fragmentClass is not found.
        int position = indexOf(fragmentClass);
        if (position >= 0) {
            selectTab(position);
        }
    }

    /**
     * 第 position 个标签的 Fragment 类名(Class.getName())
     */
    public String getSelectClassName(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return mFragments.get(position).getClass().getName();
    }

    /**
     * 显示或隐藏该 Fragment 类所在标签图标右上角的红点
     */
    public void showDotWithClass(Class<? extends Fragment> fragmentClass, boolean isShow) {
        int position = indexOf(fragmentClass);
        if (position >= 0) {
            mDotViews.get(position).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * The first tab whose Fragment has exactly this class wins, so a later duplicate is never
     * found.
     */
    private int indexOf(Class<? extends Fragment> fragmentClass) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i).getClass() == fragmentClass) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks the listener first; a refused or repeated selection changes nothing.
     */
    private void selectTab(int position) {
        // A click on the tab that is already selected returns here, before the listener is asked.
        if (position == mCurrentPosition) {
            return;
        }
        // Example: current tab 0, listener returns false for 2, so tab 0 stays highlighted and the
        // pager does not move.
        if (mListener != null && !mListener.isSelectTab(position)) {
            return;
        }
        mCurrentPosition = position;
        updateTabViews();
        // Before setViewPager only the tab look changes.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void updateTabViews() {
        for (int i = 0; i < mTabParams.size(); i++) {
            // While mCurrentPosition is -1, every tab gets its normal icon and color.
            boolean isSelect = i == mCurrentPosition;
            TabParam param = mTabParams.get(i);
            mIconViews.get(i).setImageResource(isSelect ? param.selectIcon : param.normalIcon);
            mTitleViews.get(i).setTextColor(isSelect ? COLOR_SELECT : COLOR_NORMAL);
        }
    }
}
