/*
 * Draws a verification-code button whose look and clickability follow one CutDownType state.
 * setEnabled switches between Clickable, a gold pill, and UnClick, a grey pill; startCountDown
 * enters Start, where a ValueAnimator sweeps a shrinking ring with the remaining seconds drawn
 * inside, and when it ends cancelCutDown moves to End, shown as a resend pill, and the finish
 * listener is called. onMeasure and onLayout size the view by state, 34 by 34 dp in Start and 84
 * by 34 dp otherwise, so state changes are followed by requestLayout.
 */
package com.app.framework.widget.countDownTimerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.app.framework.R;
import com.app.framework.utils.ScreenUtil;

public class CountDownBindCardView extends View {

    //进度条颜色
    private int mRingColor;
    //圆环宽度
    private float mRingWidth;
    //文字进度的大小
    private int mRingProgessTextSize;
    //文字进度颜色
    private int mProgessTextColor;
    //动画时间
    private int mCountdownTime;
    /**
     * Drawing bounds inset by half the stroke width so the stroke stays inside the view; rebuilt
     * on every layout.
     */
    private RectF mRectF;
    //圆形角度
    private float mCurrentProgress;
    /**
     * Replaced on each startCountDown and cancelled by cancelCutDown and on detach.
     */
    private ValueAnimator mValueAnimator;
    private OnCountDownFinishListener mListener;
    private CutDownType cutDownType;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    /**
     * Picks the label in the Clickable and UnClick states; only setGetCode sets it.
     */
    private boolean isGet;

    public CountDownBindCardView(Context context) {
        this(context, null);
    }

    public CountDownBindCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownBindCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        //进度条背景颜色
        mRingColor = typedArray.getColor(R.styleable.CountDownView_ringColor, context.getResources().getColor(R.color.red_main));
        // Read as a plain float and used directly as the stroke width in pixels.
        mRingWidth = typedArray.getFloat(R.styleable.CountDownView_ringWidth, 1);
        //文字进度的大小
        mRingProgessTextSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_progressTextSize, ScreenUtil.sp2px(context, 12));
        //文字进度颜色
        mProgessTextColor = typedArray.getColor(R.styleable.CountDownView_progressTextColor, context.getResources().getColor(R.color.red_main));
        //时间
        mCountdownTime = typedArray.getInteger(R.styleable.CountDownView_countdownTime, 60);

        typedArray.recycle();

        // Starts grey and not clickable until setEnabled(true).
        cutDownType = CutDownType.UnClick;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);

        setWillNotDraw(false);
    }

    public void setCountdownTime(int times) {
        mCountdownTime = times;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are overridden with fixed sizes, so layout parameters do not change
        // this view's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (cutDownType) {
            case Start:
                setMeasuredDimension(ScreenUtil.dip2px(getContext(), 34), ScreenUtil.dip2px(getContext(), 34));
                break;
            default:
                setMeasuredDimension(ScreenUtil.dip2px(getContext(), 84), ScreenUtil.dip2px(getContext(), 34));
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        switch (cutDownType) {
            case Start:
                mWidth = ScreenUtil.dip2px(getContext(), 34);
                mHeight = ScreenUtil.dip2px(getContext(), 34);
                break;
            default:
                mWidth = ScreenUtil.dip2px(getContext(), 84);
                mHeight = ScreenUtil.dip2px(getContext(), 34);
                break;
        }

        // With a 1 px ring, a 168 by 68 px view gives bounds 0.5 to 167.5 across and 0.5 to 67.5
        // down.
        mRectF = new RectF(0 + mRingWidth / 2, 0 + mRingWidth / 2, mWidth - mRingWidth / 2, mHeight - mRingWidth / 2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            cutDownType = CutDownType.Clickable;
        } else {
            cutDownType = CutDownType.UnClick;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ring colour is reset on every draw because the Clickable and UnClick branches overwrite
        // the shared paint colour.
        mPaint.setColor(mRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        String text = "";

        switch (cutDownType) {
            case Start:
                //开始计时
                //第2个参数是起始角度
                //第三个参数是扫过的角度，当前进度减360
                canvas.drawArc(mRectF, -90, mCurrentProgress - 360, false, mPaint);

                // Elapsed seconds from the angle: with 60 s and 90 degrees, 90 / 360 * 60 = 15, so
                // 45 is drawn.
                int currentProgress = (int) (mCurrentProgress / 360 * mCountdownTime);
                text = mCountdownTime - currentProgress + "";

                paint.setTextSize(mRingProgessTextSize);
                paint.setColor(mProgessTextColor);

                // Clickability is set again on each draw to match the state.
                setClickable(false);
                break;
            case End:
                // A 17 dp corner radius is half the 34 dp height, which rounds the ends fully.
                canvas.drawRoundRect(mRectF, ScreenUtil.dip2px(getContext(), 17), ScreenUtil.dip2px(getContext(), 17), mPaint);

                text = "重新发送";
                paint.setTextSize(mRingProgessTextSize);
                paint.setColor(mProgessTextColor);

                setClickable(true);
                break;
            case Clickable:
                mPaint.setColor(0xffBB8D48);
                canvas.drawRoundRect(mRectF, ScreenUtil.dip2px(getContext(), 17), ScreenUtil.dip2px(getContext(), 17), mPaint);

                text = isGet ? "获取验证码" : "发送验证码";
                paint.setTextSize(mRingProgessTextSize);
                paint.setColor(0xffBB8D48);

                setClickable(true);
                break;
            case UnClick:
                mPaint.setColor(0xff999999);
                canvas.drawRoundRect(mRectF, ScreenUtil.dip2px(getContext(), 17), ScreenUtil.dip2px(getContext(), 17), mPaint);

                text = isGet ? "获取验证码" : "发送验证码";
                paint.setTextSize(mRingProgessTextSize);
                paint.setColor(0xff999999);

                setClickable(false);
                break;
        }

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically: with bounds 0 to 68 and font metrics top -56 and bottom 15,
        // (68 - 15 + 56) / 2 gives a baseline of 54.
        int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText(text, mRectF.centerX(), baseline, paint);
    }

    private ValueAnimator getValA(long durationTime) {
        //0-100  匀速从0~100

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 100f);
        valueAnimator.setDuration(durationTime);
        //线性匀速增长
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    public void startCountDown() {
        cutDownType = CutDownType.Start;
        setClickable(false);

        // Seconds to milliseconds: the default 60 gives 60000 ms for the 0 to 100 run.
        mValueAnimator = getValA(mCountdownTime * 1000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //每次刷新当前的进度
                float value = Float.valueOf(String.valueOf(valueAnimator.getAnimatedValue()));
                // Percent to whole degrees: 25 gives 90.
                mCurrentProgress = (int) (value / 100 * 360);

                //重绘
                invalidate();
                // requestLayout lets the switch to the 34 dp square take effect once Start is set.
                requestLayout();
            }
        });
        mValueAnimator.start();

        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel also delivers onAnimationEnd, so calling cancelCutDown during a
            // countdown reaches this callback and notifies the listener too.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                //取消倒计时
                cancelCutDown();

                //倒计时进度销毁
                if (mListener != null) {
                    mListener.countDownFinished();
                }
            }
        });
    }

    public void setAddCountDownListener(OnCountDownFinishListener mListener) {
        this.mListener = mListener;
    }

    public void setGetCode() {
        isGet = true;

        invalidate();
    }

    public void cancelCutDown() {

        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }

        // End makes the view a clickable resend pill, and requestLayout brings back the 84 dp
        // width.
        cutDownType = CutDownType.End;

        invalidate();
        requestLayout();

        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Listeners are removed before cancelling so the cancel does not run the end callback on a
        // detached view.
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
    }

    /**
     * Called when the countdown animation ends.
     */
    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
