/*
 * A ReplacementSpan that draws its text on a rounded rectangle filled with a horizontal gradient.
 * getSize reserves the text width plus padding on both sides, and draw paints the same width
 * starting at x. Both derive the padding from the paint's text size, which keeps them in
 * agreement. The shared Paint's shader and color are restored after drawing.
 */
package com.app.framework.utils.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 渐变底色的圆角标签文字，如地址前的“默认”
 */
public class GradualChangeSpan extends ReplacementSpan {

    private final int mStartColor;
    private final int mEndColor;
    private final int mTextColor;

    /**
     * @param startColor 底色左端颜色
     * @param endColor   底色右端颜色
     * @param textColor  文字颜色
     */
    public GradualChangeSpan(int startColor, int endColor, int textColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mTextColor = textColor;
    }

    /** 文字左右留白为字号的0.4倍 */
    private float getPadding(Paint paint) {
        // At a text size of 30px, this gives 12px on each side.
        return paint.getTextSize() * 0.4f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is non-null during layout. Filling it with the paint's own metrics keeps the line
        // height the same as unspanned text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // For 60px of text at size 30, the width is 60 + 12 * 2 = 84px, truncated to int.
        return (int) (paint.measureText(text, start, end) + getPadding(paint) * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float padding = getPadding(paint);
        // Recomputes the width the same way getSize does, so the box fills the reserved space.
        float width = paint.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so the box spans from above the baseline y to
        // just below it.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);

        int oldColor = paint.getColor();
        // The Paint is shared with the rest of the line, so its color and shader are saved here
        // and restored below.
        Shader oldShader = paint.getShader();
        // The gradient runs left to right across the box only. CLAMP holds the end colors beyond
        // that range.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        // The corner radius is a quarter of the box height. For example, a 40px-tall box gets 10px
        // corners.
        float radius = rect.height() / 4;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setShader(oldShader);

        paint.setColor(mTextColor);
        // The text is drawn on the original baseline, shifted right by the left padding.
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
