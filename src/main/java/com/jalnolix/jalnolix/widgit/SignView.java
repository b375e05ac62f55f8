/*
 * Draws a row of day markers from a list of SignDaysListBean entries. Each entry gets a circle, a
 * reward label above it and its day text below it, with lines joining neighbours. setDaysList
 * stores the list and calls invalidate so that onDraw repaints from it. Every constructor runs
 * init first, because onDraw depends on the two paints and the radius that init sets. Both paints
 * are shared across entries and recoloured per entry, so each branch restores them before the next
 * draw.
 */
package com.jalnolix.jalnolix.widgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.app.data.bean.api.assets.SignDaysListBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;

import java.util.List;

public class SignView extends View {

    public void setDaysList(List<SignDaysListBean> mDaysList) {
        this.daysList = mDaysList;
        invalidate();
    }

    public SignView(Context context) {
        super(context);
        init();
    }

    public SignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public SignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Paint paintC;
    private Paint paintT;
    private List<SignDaysListBean> daysList;
    private float circleRadius;

    private void init() {
        paintC = new Paint();
        paintC.setColor(0xffbb8d48);
        paintC.setAntiAlias(true);
        paintC.setDither(true);
        paintC.setStrokeWidth(1);
        paintC.setStyle(Paint.Style.STROKE);

        paintT = new Paint();
        paintT.setColor(0xffbb8d48);
        paintT.setAntiAlias(true);
        paintT.setTextSize(ScreenUtil.dip2px(getContext(), 10));
        paintT.setDither(true);
        paintT.setTextAlign(Paint.Align.CENTER);

        circleRadius = ScreenUtil.dip2px(getContext(), 7.5f);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While ArrayUtils.listIsNull reports the list, nothing is drawn, so an unset list leaves
        // the view blank.
        if (ArrayUtils.listIsNull(daysList)) return;
        int size = daysList.size();
        float screeW = ScreenUtil.getScreenWidth(getContext());
        float startX = getPaddingLeft() + circleRadius;
        int centerY = ScreenUtil.dip2px(getContext(), 25);
        // Spacing assumes seven slots across the screen width, less the padding and one circle
        // diameter. For example, a 720 px screen with no padding and a 15 px radius gives gap =
        // 690 / 6 = 115, so the centres fall at 15, 130, …, 705.
        float gap = (screeW - getPaddingLeft() - getPaddingRight() - circleRadius * 2) / (7 - 1);
        for (int index = 0; index < size; index++) {
            float centerXIndex = startX + gap * index;
            if (daysList.get(index).isSigned()) {
                paintC.setColor(0xfff9d888);
                // A signed day gets a filled disc just inside the ring drawn below. The style is
                // reset to STROKE afterwards, so later unsigned entries draw only the ring.
                paintC.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(centerXIndex, centerY, circleRadius - 1, paintC);
                paintT.setColor(0xffbb8d48);
            } else {
                paintT.setColor(0xff999999);
            }
            paintC.setColor(0xffbb8d48);
            paintC.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerXIndex, centerY, circleRadius, paintC);

            if (daysList.get(index).getType() == 0) {
                canvas.drawText("+" + daysList.get(index).getGoldBean(), centerXIndex, centerY - circleRadius - ScreenUtil.dip2px(getContext(), 5), paintT);
            } else {
                canvas.drawText("神秘大礼", centerXIndex, centerY - circleRadius - ScreenUtil.dip2px(getContext(), 5), paintT);
            }
            // Day text and connector lines always use the outline colour, whatever colour the
            // reward label used.
            paintT.setColor(0xffbb8d48);
            canvas.drawText(daysList.get(index).getDay(), centerXIndex, centerY + circleRadius + ScreenUtil.dip2px(getContext(), 15), paintT);
            // Lines join slot i to slot i+1 only for the first six slots, running from the right
            // edge of this circle to the left edge of the next.
            if (index < 6) {
                float stopX = startX + (index + 1) * gap;
                canvas.drawLine(centerXIndex + circleRadius, centerY, stopX - circleRadius, centerY, paintT);
            }

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
