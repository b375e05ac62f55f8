/*
 * Draws a tick mark that strokes itself in over ANIMATOR_TIME ms. The mark is a fixed two-segment
 * path built once in the constructor against a 50 px box; PathMeasure gives its length, and on
 * every animator update onDraw copies the first mAnimatorValue fraction of it into mDstPath and
 * strokes that. startAnimator applies the current stroke width and start color before running, so
 * setColor and setStrokeWidth take effect on the next start. The view measures itself as a square
 * of at least DEFAULT_SIZE px.
 */
package com.app.framework.widget.textView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class TickView extends View {
    public static final int ANIMATOR_TIME = 1000;
    private static final int DEFAULT_SIZE = 60;
    private Paint mPaint;
    private Path mCirclePath;
    /**
     * 是否有圆圈
     */
    private boolean mIsHasCircle = false;
    private PathMeasure mPathMeasure;
    /**
     * Total length of the tick path, measured once in initRightMarkPath.
     */
    private float mPathLength;
    /**
     * 动画完成进度，值是百分比
     */
    private float mAnimatorValue;

    /**
     * 画路径的动画
     */
    private ValueAnimator mRightMarkValueAnimator;
    /**
     * 画路径的路径
     */
    private Path mDstPath;

    /**
     * 实际大小
     */
    private int mRealSize = 50;

    /**
     * 开始颜色
     */
    private int mStartColor = 0xff8E4E4E;
    /**
     * 结束颜色
     */
    private int mEndColor = 0xff8E4E4E;

    /**
     * 画笔宽度
     */
    private float mStrokeWidth = 4f;

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters only in that all three run before any draw; onDraw returns early while
        // mDstPath is still null.
        initPaint();
        initMarkAnimator();
        initRightMarkPath();
    }

    /**
     * 开始动画
     */
    public void startAnimator() {
        // Paint is updated here rather than in the setters, so changes show from the next
        // animation run.
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mStartColor);
        mRightMarkValueAnimator.start();
    }

    /**
     * 设置颜色
     *
     * @param startColor 动画开始颜色
     * @param endColor   动画结束颜色
     */
    public void setColor(@ColorInt int startColor, @ColorInt int endColor) {
        this.mStartColor = startColor;
        this.mEndColor = endColor;
    }

    /**
     * 设置画笔宽度
     *
     * @param strokeWidth 画笔宽度
     */
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: an exact 100 x 80 spec gives min 80, then max(80, 60) = 80, so 80 x 80; an
        // exact 40 x 40 is raised to 60 x 60.
        int size = Math.min(widthSize, heightSize);
        // If either side is wrap_content the view is always 60 x 60, whatever the other side says.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            // 如果宽或高 有一个是wrap_content
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE);
        } else {
            // 如果宽或高都是一个确定的值
            size = Math.max(size, DEFAULT_SIZE);
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDstPath == null) {
            return;
        }
        // 必须重置，否则没有动画效果
        mDstPath.reset();
        mDstPath.lineTo(0, 0);

        // Length of the visible part; at animator value 0.5 the first half of the tick is drawn.
        float value = mPathLength * mAnimatorValue;
        // true makes the copied segment start with a moveTo at its own start point, so it does not
        // join to the origin.
        mPathMeasure.getSegment(0, value, mDstPath, true);
        canvas.drawPath(mDstPath, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator so it does not keep invalidating a detached view.
        if (mRightMarkValueAnimator != null && mRightMarkValueAnimator.isRunning()) {
            mRightMarkValueAnimator.cancel();
        }
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mStartColor);
        // Stroke style draws only the outline of the path, which is what makes the tick a line.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void initMarkAnimator() {
        // Animates the drawn fraction from 0 to 1; the interpolator speeds up then slows down.
        mRightMarkValueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        mRightMarkValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mAnimatorValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        mRightMarkValueAnimator.setDuration(TickView.ANIMATOR_TIME);
        mRightMarkValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void initRightMarkPath() {
        Path rightPath = new Path();
        // With mRealSize 50 the tick runs from (15, 25) down to (21.5, 33) and up to (37.5, 20).
        rightPath.moveTo((float) (mRealSize * 0.3), (float) (mRealSize * 0.5));
        rightPath.lineTo((float) (mRealSize * 0.43), (float) (mRealSize * 0.66));
        rightPath.lineTo((float) (mRealSize * 0.75), (float) (mRealSize * 0.4));
        mPathMeasure = new PathMeasure();
        // false keeps the path open, so the measured length covers only the two strokes.
        mPathMeasure.setPath(rightPath, false);
        mPathLength = mPathMeasure.getLength();
        mDstPath = new Path();
    }

}
