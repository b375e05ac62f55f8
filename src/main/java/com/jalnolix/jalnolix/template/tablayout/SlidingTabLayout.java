/*
 * Draws a horizontally scrolling row of TextView tabs, one per page of a bound ViewPager, with a
 * colored bar under the text of the current tab. setViewPager registers this view as the pager's
 * page listener and rebuilds the tabs. After that, onPageScrolled records the current page and
 * drag fraction, recentres the row and redraws, while onPageSelected only restyles the tabs.
 * onDraw reads that shared state to place the bar, so the bar follows the drag but the colors
 * change only on selection. setTabSpaceEqual chooses between tabs sized to their text with side
 * padding and tabs that take equal shares of the row.
 */
package com.jalnolix.jalnolix.template.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;

/**
 * 跟随 ViewPager 滑动的文字标签栏：标签取自适配器的 getPageTitle，选中项加粗变深色，
 * 下方指示条随页面滑动平移。标签多时可横向滚动。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Opaque ARGB colors for the selected tab text, the other tabs and the bar.
     */
    private static final int COLOR_SELECT = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_INDICATOR = 0xFFFF7421;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar is 2dp thick and text-sized tabs get 15dp of side padding; both are converted to
     * pixels once in the constructor.
     */
    private final int mIndicatorHeight;
    private final int mTabPadding;

    private ViewPager mViewPager;
    /**
     * The page the indicator starts from and how far (0..1) it has moved towards the next one.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    /**
     * False by default, so tabs are sized to their text until setTabSpaceEqual(true) is called.
     */
    private boolean mTabSpaceEqual;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport lets equal-share tabs stretch across the full width when the content is
        // narrower than the view; setWillNotDraw(false) makes sure onDraw runs to paint the bar.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = ScreenUtil.dip2px(context, 2);
        mTabPadding = ScreenUtil.dip2px(context, 15);
        mIndicatorPaint.setColor(COLOR_INDICATOR);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager 并按其适配器生成标签。适配器要先设置好；换了适配器需要再调用一次。
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing the listener first keeps a repeated call from registering this view twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 按适配器重建全部标签
     */
    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager with no adapter gets no tabs but still has its selection state reset.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            tabView.setTextSize(15);
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            // A final copy of i lets each tab's click select its own page.
            final int position = i;
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabsContainer.addView(tabView, createTabParams());
        }
        // The bar starts at the pager's current page with no drag offset.
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
        invalidate();
    }

    private LinearLayout.LayoutParams createTabParams() {
        if (mTabSpaceEqual) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * true：标签平分整行宽度；false：标签按文字宽度排开，超出时可滚动
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tabView = mTabsContainer.getChildAt(i);
            // Existing tabs get their padding and layout params rewritten, so this works before or
            // after setViewPager; tabs built later take their params from createTabParams.
            tabView.setPadding(tabSpaceEqual ? 0 : mTabPadding, 0, tabSpaceEqual ? 0 : mTabPadding, 0);
            tabView.setLayoutParams(createTabParams());
        }
    }

    /**
     * 第 position 个标签的文字控件，可用来改写标题(例如带数量)
     */
    public TextView getTitleView(int position) {
        // Returns null for a position past the last tab, and a title set here is replaced when the
        // tabs are rebuilt.
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelect = i == position;
            // Padding is set again here, so every restyle matches the current mTabSpaceEqual.
            tabView.setPadding(mTabSpaceEqual ? 0 : mTabPadding, 0, mTabSpaceEqual ? 0 : mTabPadding, 0);
            tabView.setTextColor(isSelect ? COLOR_SELECT : COLOR_NORMAL);
            tabView.setTypeface(Typeface.DEFAULT, isSelect ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Scrolls so that the tab the indicator is on sits near the middle of the bar.
     */
    private void scrollToCurrentTab() {
        View tabView = mTabsContainer.getChildAt(mCurrentTab);
        if (tabView == null) {
            return;
        }
        // Example: tab left 300, width 100, offset 0.5 and bar width 400 give 300 + 50 - 150 =
        // 200. scrollTo clamps to the scroll range, so the end tabs stay at the edges.
        int offset = (int) (mCurrentPositionOffset * tabView.getWidth());
        int target = tabView.getLeft() + offset - (getWidth() - tabView.getWidth()) / 2;
        scrollTo(target, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair on screen, and positionOffset is how far, from 0
        // up to 1, the next page has moved in.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colors and weights change only here, once the pager settles on a page, and not during
        // the drag.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tabView = mTabsContainer.getChildAt(mCurrentTab);
        // In the layout editor, or with no tab at mCurrentTab, nothing is drawn.
        if (tabView == null || isInEditMode()) {
            return;
        }
        // The indicator spans the title text, moving and stretching towards the next tab while the
        // page is dragged.
        float left = textLeft((TextView) tabView);
        float right = left + textWidth((TextView) tabView);
        View nextView = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (nextView != null && mCurrentPositionOffset > 0) {
            float nextLeft = textLeft((TextView) nextView);
            float nextRight = nextLeft + textWidth((TextView) nextView);
            // Example: current text at 100–160, next at 300–380 and offset 0.25 give left = 100 +
            // 200×0.25 = 150 and right = 160 + 220×0.25 = 215.
            left += (nextLeft - left) * mCurrentPositionOffset;
            right += (nextRight - right) * mCurrentPositionOffset;
        }
        // The bar sits on the bottom edge, above the bottom padding, and is mIndicatorHeight
        // pixels tall.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
    }

    private float textWidth(TextView tabView) {
        return tabView.getPaint().measureText(tabView.getText().toString());
    }

    private float textLeft(TextView tabView) {
        // Left edge of the text in content coordinates, taking the text as centred: container left
        // + tab left + half the unused width. A tab at 200 that is 120 wide with 60 of text gives
        // 230 plus the container's offset.
        return mTabsContainer.getLeft() + tabView.getLeft() + (tabView.getWidth() - textWidth(tabView)) / 2;
    }
}
