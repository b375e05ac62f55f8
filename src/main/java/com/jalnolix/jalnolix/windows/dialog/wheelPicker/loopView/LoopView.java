/*
 * Draws a vertical wheel of CityBean names around one selected row and turns touch gestures into
 * row changes. A GestureDetector feeds drags to scrollBy and flings to fling; both move
 * mSelectedIndex and the sub-row mOffset that onDraw reads. When the finger lifts without a fling,
 * or a fling animation ends, settle animates the leftover offset to zero and notifySelected
 * reports the row only if it differs from mReportedIndex. setItems and setCurrentPosition cancel
 * any running animation, reset the offset and update mReportedIndex, so they never call the
 * listener.
 */
package com.jalnolix.jalnolix.windows.dialog.wheelPicker.loopView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.app.framework.widget.popwindows.scrollerView.cityPickerView.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向滚动的城市名列表，居中一项为选中项，两条横线标出选中区。
 * 手指拖动或快速滑动后会自动对齐到最近的一项，停下且选中项变化时通知 OnItemSelectedListener。
 * 默认首尾相接循环滚动，setNotLoop 后到两端停住。
 */
public class LoopView extends View {

    /**
     * Rows shown at once; odd so that one row sits in the middle.
     */
    private static final int VISIBLE_COUNT = 7;

    /**
     * The row inside the selection band is drawn with the darker mCenterTextPaint and every other
     * row with the grey mTextPaint; onDraw changes their alpha for each row.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    /**
     * Row height in px, fixed at construction from the 16sp text size; offsets, steps and the
     * measured height are all in units of it.
     */
    private final int mItemHeight;

    /**
     * Never null: setItems replaces null with an empty list, and the draw and touch paths return
     * early when the list is empty.
     */
    private List<CityBean> mItems = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * How far in px the wheel has moved past the selected row; positive means towards later rows.
     * Kept within half a row by scrollBy.
     */
    private float mOffset;
    private boolean mLoop = true;
    private OnItemSelectedListener mListener;
    /**
     * Non-null only while a fling or settle animation runs; onTouchEvent reads it to tell whether
     * the lift started a fling.
     */
    private ValueAnimator mAnimator;
    /**
     * The row last reported to the listener or set from code; a gesture that ends on it again
     * reports nothing.
     */
    private int mReportedIndex;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFAFAFAF);
        mCenterTextPaint.setTextSize(textSize);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(0xFF313131);
        mLinePaint.setColor(0xFFD5D5D5);
        // For example, where 16sp is 16 px, 16 × 2.4 = 38.4 truncates to a 38 px row, and the
        // wheel asks for 7 × 38 = 266 px of height.
        mItemHeight = (int) (textSize * 2.4f);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown must return true, or GestureDetector would not get the later move events
                // that drive onScroll and onFling.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so dragging the finger up gives
                // a positive value and moves towards later rows.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    /**
     * 设置条目(显示 CityBean 的名称)，选中项回到第一项，不回调监听
     */
    public void setItems(List<CityBean> items) {
        stopAnimation();
        mItems = items == null ? new ArrayList<CityBean>() : items;
        mSelectedIndex = 0;
        mReportedIndex = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * 关闭循环滚动
     */
    public void setNotLoop() {
        mLoop = false;
        invalidate();
    }

    /**
     * 直接选中某一项(越界时取最近的一端)，不回调监听
     */
    public void setCurrentPosition(int position) {
        if (mItems.isEmpty()) {
            return;
        }
        stopAnimation();
        // Clamped to the ends even when looping: with 5 items, 10 gives 4 and -1 gives 0.
        mSelectedIndex = Math.max(0, Math.min(position, mItems.size() - 1));
        mReportedIndex = mSelectedIndex;
        mOffset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for seven rows of height; the width falls back to the suggested minimum unless the
        // parent sets an exact width.
        int height = resolveSize(mItemHeight * VISIBLE_COUNT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The lines sit half a row above and below the centre, framing the selected row's band.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        // half is 4, so rows -4..4 are drawn, one more on each side than the seven visible, so a
        // row sliding in at an edge shows during a scroll.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedIndex + i;
            if (mLoop) {
                // floorMod keeps negative indices in range; with 5 items, index -2 maps to 3.
                index = Math.floorMod(index, mItems.size());
            } else if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < mItemHeight / 2f ? mCenterTextPaint : mTextPaint;
            // Rows fade out towards the top and bottom edges.
            float alpha = 1f - distance / (centerY + mItemHeight);
            // Example: with height 266 and a 38 px row, centerY is 133; the row three steps away
            // with no offset is 114 px off, so alpha = 1 − 114/171 ≈ 0.33, about 85; values below
            // zero are clamped to 0.
            paint.setAlpha((int) (255 * Math.max(0f, alpha)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent puts the text's
            // vertical middle on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            String name = mItems.get(index).getName();
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel takes no touches, which also keeps scrollBy from taking a modulo
        // by a size of zero.
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling or settle, so the finger takes over from where the
            // wheel is.
            stopAnimation();
            // The wheel keeps the gesture even when it sits in a scrolling parent.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // A fling on lift starts an animator that settles at its own end, so only then is settle
        // skipped here; a lift after a drag, a tap or a cancel settles at once.
        boolean flung = mGestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP && mAnimator != null;
        if (!flung && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        return true;
    }

    /**
     * Moves the wheel by dy px, stepping the selected row whenever the offset passes half a row.
     * Without looping the wheel stops at the first and last rows.
     */
    private void scrollBy(float dy) {
        mOffset += dy;
        int size = mItems.size();
        // Each pass moves one row, so a large dy steps several rows: with a 38 px row, offset 10
        // plus dy 15 gives 25, past 19, so the index goes up by one and the offset becomes −13.
        while (mOffset > mItemHeight / 2f) {
            if (!mLoop && mSelectedIndex >= size - 1) {
                break;
            }
            mSelectedIndex = (mSelectedIndex + 1) % size;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2f) {
            if (!mLoop && mSelectedIndex <= 0) {
                break;
            }
            mSelectedIndex = (mSelectedIndex - 1 + size) % size;
            mOffset += mItemHeight;
        }
        // At a non-looping end the wheel cannot be pulled beyond the row, so drags past it leave
        // the offset at zero.
        if (!mLoop) {
            if (mSelectedIndex >= size - 1 && mOffset > 0) {
                mOffset = 0;
            }
            if (mSelectedIndex <= 0 && mOffset < 0) {
                mOffset = 0;
            }
        }
        invalidate();
    }

    /**
     * Keeps the wheel turning after a fling, slowing down, then snaps to a row.
     */
    private void fling(float velocityY) {
        // A fling upwards has a negative velocity and turns the wheel towards later rows.
        animateBy(-velocityY * 0.3f, 600, true);
    }

    /**
     * Snaps the nearest row to the centre, then reports it if it is not the row reported last.
     */
    private void settle() {
        if (mOffset == 0) {
            notifySelected();
            return;
        }
        // Animates the offset back to zero over 150 ms; the end handler then sets it exactly to
        // zero and reports.
        animateBy(-mOffset, 150, false);
    }

    private void animateBy(float distance, long duration, final boolean settleAfter) {
        stopAnimation();
        // Holds the previous animated value so each frame passes only the increment to scrollBy,
        // which wraps mOffset and so cannot take an absolute position.
        final float[] last = {0f};
        // Example from fling: a velocity of −2000 px/s gives a distance of 600 px over 600 ms,
        // about 15 rows of 38 px, after which settle snaps whatever offset is left.
        mAnimator = ValueAnimator.ofFloat(0f, distance);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            scrollBy(value - last[0]);
            last[0] = value;
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so onTouchEvent and the next animateBy see no running animator.
                mAnimator = null;
                if (settleAfter) {
                    settle();
                } else {
                    mOffset = 0;
                    invalidate();
                    notifySelected();
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise call
            // onAnimationEnd and settle or report the interrupted motion.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void notifySelected() {
        // Ending on the row reported last, or on the row set from code, calls nothing.
        if (mSelectedIndex != mReportedIndex) {
            mReportedIndex = mSelectedIndex;
            if (mListener != null) {
                mListener.onItemSelected(mSelectedIndex);
            }
        }
    }
}
