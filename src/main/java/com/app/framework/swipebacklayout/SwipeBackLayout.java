/*
 * Moves an activity's content into this layout and lets a drag that starts at the left edge slide
 * it right. ViewDragHelper intercepts and tracks the drag, DragCallback clamps the position and
 * decides what happens on release, and mSettleRunnable drives the settle animation frame by frame.
 * Once the content reaches the full width, onViewPositionChanged finishes the activity.
 * attachToActivity must run first, because tryCaptureView needs mContentView.
 */
package com.app.framework.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回布局：包住Activity的整个内容，从左边缘向右拖动超过一定距离后关闭Activity
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 松手时内容移出的比例超过该值则关闭页面
     */
    private static final float FINISH_PERCENT = 0.3f;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;

    // 内容当前的左偏移
    private int mContentLeft = 0;

    // 是否开启滑动返回
    private boolean mEnableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that start at the left edge are tracked, which matches the isEdgeTouched
        // check in tryCaptureView.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 开启/关闭滑动返回
     */
    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    /**
     * 把Activity的内容移入本布局，本布局成为DecorView的子View
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // 窗口背景移到内容上，窗口本身透明，拖动时露出下层
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        Drawable background = a.getDrawable(0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackground(background);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The child must leave the decor before addView, because a view that still has a parent
        // cannot be added elsewhere.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 以动画把内容滑出屏幕并关闭Activity
     */
    public void scrollToFinishActivity() {
        // smoothSlideViewTo returns true when movement is needed, and the finish then comes from
        // onViewPositionChanged once the content reaches the width. If no slide starts, the
        // activity is finished at once.
        if (mContentView != null && mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0)) {
            ViewCompat.postOnAnimation(this, mSettleRunnable);
        } else if (mActivity != null) {
            finishActivity();
        }
    }

    private void finishActivity() {
        // onViewPositionChanged can report the full width more than once, so the isFinishing check
        // keeps finish from running twice. The zero transition skips an exit animation for content
        // that is already off screen.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableGesture) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps move and up events coming, so the helper sees the whole gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局时保持拖动中的偏移
        if (mContentView != null && mContentLeft != 0) {
            // For example, with mContentLeft at 200 and the layout placing the content back at 0,
            // the offset is 200, which restores the dragged position.
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    /**
     * 每一帧推进一次滑动动画，直到停下
     */
    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            // continueSettling(true) moves the view one step and returns true while it is still
            // moving, so the runnable reposts itself each frame until the settle ends.
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 只在从左边缘开始的拖动时捕获内容
            return mEnableGesture && child == mContentView
                    && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mEnableGesture ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and the width. With a width of 1080, a left of -30
            // becomes 0 and a left of 1200 becomes 1080.
            return Math.min(getWidth(), Math.max(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            if (left >= getWidth() && mActivity != null) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only position decides, not velocity. With a width of 1080 the threshold is 324: a
            // release at 400 settles to 1080 and finishes, while a release at 300 slides back to
            // 0.
            boolean finish = releasedChild.getLeft() > getWidth() * FINISH_PERCENT;
            if (mDragHelper.settleCapturedViewAt(finish ? getWidth() : 0, 0)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettleRunnable);
            }
        }
    }
}
