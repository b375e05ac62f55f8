/*
 * Draws a blurred shadow behind each visible, non-empty child. It paints a white rectangle with a
 * shadow layer at the child's bounds before the children themselves are drawn, so the shadow shows
 * around their edges.
 */
package com.app.framework.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.framework.utils.ScreenUtil;

/**
 * 给子View画阴影的容器，如底部按钮栏上方的阴影
 */
public class ShadowContainer extends FrameLayout {

    /**
     * Black at about 20% alpha.
     */
    private static final int SHADOW_COLOR = 0x33000000;

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowRadius = ScreenUtil.dip2px(context, 4);
        mShadowPaint.setColor(0xffffffff);
        mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, SHADOW_COLOR);
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Hidden or zero-sized children get no shadow, so collapsed views leave no outline.
            if (child.getVisibility() != VISIBLE || child.getWidth() == 0 || child.getHeight() == 0) {
                continue;
            }
            mRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            // The rectangle uses the child's layout bounds in this container's coordinates, so the
            // shadow follows the child's margins and gravity.
            canvas.drawRect(mRect, mShadowPaint);
        }
        // Children are drawn after the rectangles and cover the white fill, so only the shadow
        // outside their bounds stays visible.
        super.dispatchDraw(canvas);
    }
}
