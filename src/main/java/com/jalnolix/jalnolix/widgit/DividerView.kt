/*
 * Draws one dashed line through the view's centre, horizontal or vertical, styled from XML
 * attributes read once at construction.
 */
package com.jalnolix.jalnolix.widgit

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.utils.ResUtils

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    private var HORIZONTAL = 0
    private var VERTICAL = 1
    var orientation = 1

    var dashGap = 0

    var dashLength = 0

    var dashThickness = 0f

    var color = 0

    var mPaint: Paint = Paint()

    init {

        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DividerView, 0, 0
        )

        // Attributes are read by index 0 to 4 of R.styleable.DividerView. Unset ones fall back to
        // a 5px gap, 5px dash, 3px thickness, grey color and vertical orientation.
        dashGap = array.getDimensionPixelSize(0, 5)

        dashLength = array.getDimensionPixelSize(1, 5)

        dashThickness = array.getDimensionPixelSize(2, 3).toFloat()

        color = array.getColor(3, ResUtils.getColor(R.color.grey_eee))

        orientation = array.getInt(4, VERTICAL)

        array.recycle()

        mPaint.isAntiAlias = true

        mPaint.color = color

        mPaint.style = Paint.Style.STROKE

        mPaint.strokeWidth = dashThickness

        // The paint is set up only here, so later writes to the public dash and color fields do
        // not change what is drawn.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0.0f)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Any orientation except 0 draws vertically; for a horizontal line, a height of 40 puts it
        // at y = 20.
        if (orientation == HORIZONTAL) {
             canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, mPaint)
        } else {
             canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), mPaint)

        }
    }
}
