/*
 * Stand-in for the SwipeDelMenuLayout library (com.mcxtzhang.swipemenulib), written for this
 * project on plain Android views. The first child is the row's content; the other children are
 * menu buttons lying beside it (on the right with left swipe, else on the left), out of sight.
 * Dragging the row sideways reveals them; released past half their width it stays open, else it
 * closes. A tap on the content of an open row closes it. quickClose closes it at once.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑删除菜单布局
 */
public class SwipeMenuLayout extends ViewGroup {
    /** 打开/关闭的动画时长（毫秒） */
    private static final int ANIMATION_DURATION = 200;

    private final int mTouchSlop;
    /** true：向左滑出右侧菜单 */
    private boolean mLeftSwipe = true;
    /** 菜单总宽度 */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    /** 按下时菜单已打开，且按在内容上 */
    private boolean mTapToClose;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the size of the touch slop is read here, and attrs goes no further than the
        // superclass. The library's own XML attributes (swipeEnable, ios, leftSwipe) are ignored,
        // unlike the real SwipeMenuLayout, which reads them. So in this stub the menu side can be
        // changed only with setLeftSwipe, and swiping cannot be turned off.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Which side the menu is on: true for the right (swipe left to open).
     */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        if (mLeftSwipe != leftSwipe) {
            mLeftSwipe = leftSwipe;
            quickClose();
            requestLayout();
        }
        return this;
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        cancelAnimation();
        scrollTo(0, 0);
    }

    private boolean isOpen() {
        return getScrollX() != 0;
    }

    // --------------------------------- 测量 / 布局 -------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Menu buttons are as tall as the row.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            menu.measure(widthSpec, menuHeightSpec);
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        int menuRight = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (i == 0) {
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + width, top + lp.topMargin + height);
            } else if (mLeftSwipe) {
                int x = right + lp.leftMargin;
                child.layout(x, top, x + width, top + height);
                right = x + width + lp.rightMargin;
            } else {
                int x = menuRight - lp.rightMargin - width;
                child.layout(x, top, x + width, top + height);
                menuRight = x - lp.leftMargin;
            }
        }
        if (isOpen()) {
            scrollTo(mLeftSwipe ? mMenuWidth : -mMenuWidth, 0);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // --------------------------------- 触摸 -------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down this stub handles only its own row. The real library keeps a
                // static record of the last opened menu and closes it when another row is touched,
                // so at most one row is open at a time. Here several rows can stay open together.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                mTapToClose = isOpen() && isOnContent(ev.getX());
                cancelAnimation();
                // A tap on the content of an open row only closes it.
                return mTapToClose;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev);
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev);
                    if (mDragging) {
                        cancelOwnTouch(ev);
                    }
                }
                if (mDragging) {
                    float dx = mLastX - ev.getX();
                    mLastX = ev.getX();
                    int x = (int) (getScrollX() + dx);
                    x = mLeftSwipe ? Math.max(0, Math.min(x, mMenuWidth)) : Math.min(0, Math.max(x, -mMenuWidth));
                    scrollTo(x, 0);
                    return true;
                }
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    smoothScrollTo(Math.abs(getScrollX()) > mMenuWidth / 2
                            ? (mLeftSwipe ? mMenuWidth : -mMenuWidth) : 0);
                    return true;
                }
                if (mTapToClose) {
                    mTapToClose = false;
                    cancelOwnTouch(ev);
                    smoothScrollTo(0);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * A drag or a closing tap is not a click on the row: the row's own press is cancelled.
     */
    private void cancelOwnTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mTapToClose = false;
            mLastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Whether x (in this view's coordinates) falls on the visible part of the content.
     */
    private boolean isOnContent(float x) {
        return mLeftSwipe ? x < getWidth() - getScrollX() : x > -getScrollX();
    }

    private void smoothScrollTo(int x) {
        cancelAnimation();
        if (getScrollX() == x) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
