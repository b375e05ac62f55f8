/*
 * Draws a half-transparent black overlay across the screen and cuts see-through holes in it around
 * the regions to highlight. Callers pass on-screen points to the setter methods. Each setter
 * builds rectangles in fields, offset by dp margins and shifted up by the status bar height, then
 * calls invalidate. onDraw fills an offscreen layer dark and paints every non-null rectangle with
 * the CLEAR mode, which makes those areas transparent. All setters except setRectQuotations return
 * this, so calls can be chained.
 */
package com.app.framework.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.framework.utils.ScreenUtil;

import java.util.List;

public class GuideView extends FrameLayout {

    private Rect rect;
    private RectF rectF;

    private RectF rectFStore;

    /**
     * 投资列表
     */
    private RectF investRect;
    private RectF investProductRect;

    /**
     * 行情
     */
    private RectF quotationsTopRectF;
    private RectF quotationsBottomRectF;

    private Paint paint;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds a 40dp square at (x, y) and a 40dp-tall bar from x+20dp to x+112dp, so the two
     * overlap from x+20dp to x+40dp. For x=0 the square spans 0–40dp and the bar 20–112dp. Because
     * the square is drawn with a 20dp corner radius, it becomes a circle whose right half merges
     * into the bar, giving a cut-out with a rounded left end.
     */
    public GuideView setRect(int x, int y) {
        rect = new Rect(ScreenUtil.dip2px(getContext(), 20) + x, y,
                ScreenUtil.dip2px(getContext(), 112) + x,
                ScreenUtil.dip2px(getContext(), 40) + y);
        rectF = new RectF(x, y,
                x + ScreenUtil.dip2px(getContext(), 40),
                y + ScreenUtil.dip2px(getContext(), 40));
        invalidate();
        return this;
    }

    /**
     * A single 40dp square at (x, y), drawn with 8dp corners.
     */
    public GuideView setRectStore(int x, int y) {
        rectFStore = new RectF(x, y,
                x + ScreenUtil.dip2px(getContext(), 40),
                y + ScreenUtil.dip2px(getContext(), 40));
        invalidate();
        return this;
    }

    /**
     * Reads [x, y] from the first two entries of location, so the list needs at least two. The
     * first hole spans 10dp left to 90dp right of point 0, and 10dp above to 40dp below it. The
     * second spans the full width less 10dp per side and runs 190dp down from point 1.
     */
    public GuideView setRectInvest(List<int[]> location) {
        investRect = new RectF(location.get(0)[0]-ScreenUtil.dip2px(getContext(), 10),
                location.get(0)[1] - ScreenUtil.getStatusHeight(getContext())-ScreenUtil.dip2px(getContext(), 10),
                location.get(0)[0] + ScreenUtil.dip2px(getContext(), 90),
                location.get(0)[1] - ScreenUtil.getStatusHeight(getContext()) + ScreenUtil.dip2px(getContext(), 40));

        investProductRect = new RectF(ScreenUtil.dip2px(getContext(), 10),
                location.get(1)[1] - ScreenUtil.getStatusHeight(getContext()),
                ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 10),
                location.get(1)[1] - ScreenUtil.getStatusHeight(getContext()) + ScreenUtil.dip2px(getContext(), 190));

        invalidate();
        return this;
    }

    public void setRectQuotations(List<int[]> location) {
        // Both bands need an entry, so fewer than two locations leave nothing highlighted.
        if (location == null || location.size() < 2) {
            return;
        }
        // The top band is 40dp tall and ends 20dp above point 0.
        quotationsTopRectF = new RectF(ScreenUtil.dip2px(getContext(), 10),
                location.get(0)[1] - ScreenUtil.getStatusHeight(getContext())-ScreenUtil.dip2px(getContext(), 60),
                ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 10),
                location.get(0)[1] - ScreenUtil.getStatusHeight(getContext()) - ScreenUtil.dip2px(getContext(), 20));

        // The bottom band runs from point 1 down to 80dp above the screen's bottom edge.
        quotationsBottomRectF = new RectF(ScreenUtil.dip2px(getContext(), 10),
                location.get(1)[1] - ScreenUtil.getStatusHeight(getContext()),
                ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 10),
                ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.dip2px(getContext(), 80));

        invalidate();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        //有onDraw执行
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //获取需要绘制的区域
        int width = ScreenUtil.getScreenWidth(this.getContext());
        int height = ScreenUtil.getScreenHeight(getContext());
        // The offscreen layer is sized to the full screen. It keeps the CLEAR drawing below
        // confined to this buffer, so clearing erases only the dark fill and the composited result
        // shows the content underneath through the holes.
        int layerId = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        //绘制背景
        paint.setColor(0x7f000000);//绘制半透明黑色
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);

        //设置混合模式，CLEAR:清除绘制的区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //绘制高亮区域
        if (rect != null) {

            // A 20dp radius is half of the 40dp side, so this square is drawn as a circle.
            canvas.drawRoundRect(rectF,
                    ScreenUtil.dip2px(getContext(), 20), ScreenUtil.dip2px(getContext(), 20), paint);

            canvas.drawRect(rect, paint);
        }

        if (rectFStore != null) {
            canvas.drawRoundRect(rectFStore,
                    ScreenUtil.dip2px(getContext(), 8),
                    ScreenUtil.dip2px(getContext(), 8), paint);
        }

        if (investRect != null) {
            // investProductRect is always assigned together with investRect, so the single null
            // check covers both.
            canvas.drawRoundRect(investRect,
                    ScreenUtil.dip2px(getContext(), 8),
                    ScreenUtil.dip2px(getContext(), 8), paint);
            canvas.drawRoundRect(investProductRect,
                    ScreenUtil.dip2px(getContext(), 8),
                    ScreenUtil.dip2px(getContext(), 8), paint);
        }

        if (quotationsTopRectF != null) {
            // Both quotation rectangles are assigned together, so checking the top one is enough
            // before drawing the bottom.
            canvas.drawRoundRect(quotationsTopRectF,
                    ScreenUtil.dip2px(getContext(), 8),
                    ScreenUtil.dip2px(getContext(), 8), paint);
            canvas.drawRoundRect(quotationsBottomRectF,
                    ScreenUtil.dip2px(getContext(), 8),
                    ScreenUtil.dip2px(getContext(), 8), paint);
        }

        //清除混合模式
        paint.setXfermode(null);
        //还原画布
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
