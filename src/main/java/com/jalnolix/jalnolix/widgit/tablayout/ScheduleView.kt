/*
 * Draws a horizontal step progress bar on a text view: each ScheduleItem gets a circle at an
 * evenly spaced x, its title centred below, and a line to the next item. initData stores the items
 * and requests layout. onMeasure derives the start offset and step width from the first and last
 * titles, and onDraw renders every item from those values. Selected items get a layered gold
 * circle, and the line leading into a selected item is drawn gold; the rest are gray.
 */
package com.jalnolix.jalnolix.widgit.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.app.framework.utils.ScreenUtil
import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.utils.ResUtils

/**
 * 进度条
 */
class ScheduleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mList = ArrayList<ScheduleItem>()
    private val mSelectCirclePaint: Paint = Paint()
    private val mSelectSmallCirclePaint: Paint = Paint()
    private val mUnSelectCirclePaint: Paint = Paint()
    private val mSelectLinePaint: Paint = Paint()
    private val mUnSelectLinePaint: Paint = Paint()
    /**
     * Outer circle radius in px; the core is 3/5 and the middle disc 4/5 of it.
     */
    private var mSelectWidth: Float = ScreenUtil.dip2px(7.5f).toFloat()
    private var mSelectBorder: Float = mSelectWidth / 5 * 3
    private var mMiddleBorder: Float = mSelectWidth / 5 * 4
    private var mUnSelectWidth: Float = mSelectWidth
    private var mLineHeight: Int = ScreenUtil.dpToPx(2)
    private var mPaddingTop: Int = ScreenUtil.dpToPx(2)
    /**
     * Added to the circle diameter and top padding to place the title baseline in drawText.
     */
    private var mTextPaddingTop: Float = mSelectWidth * 2 + ScreenUtil.dpToPx(7)
    private var mStartFontWidth: Float = 0f
    private var mEndFontWidth: Float = 0f
    private var mStartWidth: Float = 0f
    private var mItemWidth: Int = 0
    private var mMeasuredWidth: Int = 0

    init {
        initPaint()
    }

    fun initPaint() {
        mSelectCirclePaint.textSize = textSize
        mSelectCirclePaint.isAntiAlias = true
        mSelectCirclePaint.color = ResUtils.getColor(R.color.gold_ffe6bb)
        mSelectCirclePaint.strokeWidth = mSelectBorder
        mSelectCirclePaint.style = Paint.Style.STROKE

        mSelectSmallCirclePaint.textSize = textSize
        mSelectSmallCirclePaint.isAntiAlias = true
        mSelectSmallCirclePaint.color = ResUtils.getColor(R.color.gold_ffaf21)

        mUnSelectCirclePaint.isAntiAlias = true
        mUnSelectCirclePaint.color = ResUtils.getColor(R.color.gray_e5)
        mUnSelectCirclePaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

        mSelectLinePaint.isAntiAlias = true
        mSelectLinePaint.color = ResUtils.getColor(R.color.gold_ffe3b1)
        mSelectLinePaint.strokeWidth = mLineHeight.toFloat()

        mUnSelectLinePaint.isAntiAlias = true
        mUnSelectLinePaint.color = ResUtils.getColor(R.color.gray_e2)
        mUnSelectLinePaint.strokeWidth = mLineHeight.toFloat()
    }

    /**
     * Gradient from gold_ffeccd to gold_ffaf21 along the diagonal from (0,0) to (100,100),
     * mirrored beyond it.
     */
    private fun getGradientColor(): LinearGradient {
        val color = ResUtils.getColor(R.color.gold_ffaf21)
        val color1 = ResUtils.getColor(R.color.gold_ffeccd)
        return LinearGradient(0f, 0f, 100f, 100f, color1, color, Shader.TileMode.MIRROR)
    }

    fun initData(list: List<ScheduleItem>) {
        mList.clear()
        mList.addAll(list)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mMeasuredWidth = measuredWidth
        // End titles are measured with two items or more. Otherwise the previous widths are
        // kept, 0 before the first such measure.
        if (mList.size >= 2) {
            mStartFontWidth = paint.measureText(mList[0].title)
            mEndFontWidth = paint.measureText(mList[mList.size - 1].title)
        }

        // The first circle sits under the middle of the first title, so that title starts at x =
        // 0.
        mStartWidth = mStartFontWidth / 2

        // Splits the width, less half of each end title, into size - 1 gaps, so the last circle
        // lands under the last title's centre; e.g. width 300, end titles 40 and 60 px wide and 3
        // items gives (300 - 20 - 30) / 2 = 125.
        mItemWidth = ((mMeasuredWidth - mStartFontWidth / 2 - mEndFontWidth / 2) / (mList.size - 1)).toInt()

        // Height is fixed by the circle diameter, the title offset and 10 px of slack, whatever
        // the height spec asks.
        setMeasuredDimension(measuredWidth, (mSelectWidth * 2 + mTextPaddingTop + 10).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        (0 until mList.size).forEach {
            drawText(canvas, it, mList[it].isSelect, mList[it].title)
            drawLine(canvas, it)
            drawCircle(canvas, it)
        }
    }

    private fun drawCircle(canvas: Canvas, it: Int) {
        if (mList[it].isSelect) {
            drawSelectCircle(canvas, it)
        } else {
            drawUnSelectCircle(canvas, it)
        }
    }

    private fun drawLine(canvas: Canvas, position: Int) {
        // The last item has no outgoing line.
        if (position + 1 < mList.size) {
            canvas.drawLine(
                    mStartWidth + mItemWidth * position + getLineMargin(position),
                    mSelectWidth + mPaddingTop,
                    mStartWidth + mItemWidth * (position + 1) - getLineMargin(position + 1),
                    mSelectWidth + mPaddingTop,
                    nextIsSelect(position)
            )
        }
    }

    /**
     * Only called for positions that have a next item; the catch returns the gray paint on any
     * lookup failure.
     */
    private fun nextIsSelect(position: Int): Paint {
        try {
            if (mList[position + 1].isSelect) {
                return mSelectLinePaint
            }
        } catch (e: Exception) {

        }
        return mUnSelectLinePaint
    }

    private fun getLineMargin(position: Int): Int {
        // Both widths are equal as set, so the margin is currently the same for either state.
        return ((if (mList[position].isSelect) mSelectWidth else mUnSelectWidth) / 2).toInt()
    }


    private fun drawText(canvas: Canvas, position: Int, isSelect: Boolean, text: String) {
        // Centres the title on its circle; e.g. position 0 with mStartWidth 20 and a 40 px title
        // starts at x = 0.
        val i1 = mStartWidth + position * mItemWidth - getTextWidth(text) / 2
        canvas.drawText(text, i1, mSelectWidth * 2 + mTextPaddingTop + mPaddingTop, paint)
    }

    private fun getTextWidth(text: String): Float {
        val measureText = paint.measureText(text)
        return measureText
    }

    private fun drawUnSelectCircle(canvas: Canvas, position: Int) {
        canvas.drawCircle(mStartWidth + position * mItemWidth, mSelectWidth + mPaddingTop, mUnSelectWidth, mUnSelectCirclePaint)
    }

    private fun drawSelectCircle(canvas: Canvas, position: Int) {
        // Stroked pale ring, then a filled middle disc of 4/5 radius, then a filled core of 3/5
        // radius, all sharing one centre.
        canvas.drawCircle(mStartWidth + mItemWidth * position, mSelectWidth + mPaddingTop, mSelectWidth - mSelectBorder / 3, mSelectCirclePaint)
        // The shared paint is recoloured for the middle disc and set back to gold_ffaf21 before
        // the core, so each selected item starts from the same colour.
        mSelectSmallCirclePaint.color = ResUtils.getColor(R.color.gold_ffeccd)
        canvas.drawCircle(mStartWidth + mItemWidth * position, mSelectWidth + mPaddingTop, mMiddleBorder, mSelectSmallCirclePaint)
        mSelectSmallCirclePaint.color = ResUtils.getColor(R.color.gold_ffaf21)
        canvas.drawCircle(mStartWidth + position * mItemWidth, mSelectWidth + mPaddingTop, mSelectBorder, mSelectSmallCirclePaint)
    }


}
