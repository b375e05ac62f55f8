/*
 * Draws a wheel picker: the selected item sits in the middle row between two lines, and its
 * neighbours spread above and below, shrinking and fading with distance. Touch moves add up to a
 * pixel offset. moveByOffset turns each half row of drag into a change of mSelected and reports it
 * through selecting. Lifting the finger clears the offset and reports endSelect. onDraw reads only
 * mSelected and mOffset, so any change to them needs invalidate.
 */
package com.app.framework.widget.popwindows.scrollerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.framework.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下拖动选择一项，中间一行为选中项，松手后停在最近的一项并回调 endSelect
 */
public class ScrollerNumberPicker extends View {

    /** 显示的行数（奇数，中间为选中行） */
    private static final int SHOW_COUNT = 5;

    /**
     * The picker's own copy: setData copies into it, so later changes to the caller's list do not
     * reach the picker.
     */
    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * Index of the middle-row item; setData and setDefault keep it inside the list whenever the
     * list is not empty.
     */
    private int mSelected = 0;
    /** 拖动中的偏移（px），向下为正 */
    private float mOffset = 0;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last event.
     */
    private float mLastY;
    /**
     * Row height in px, which is also the drag distance that one selection change takes back out
     * of the offset.
     */
    private int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChangeListener mListener;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init(context);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mItemHeight = ScreenUtil.dip2px(context, 40);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(ScreenUtil.dip2px(context, 1));
    }

    /**
     * 设置数据，选中位置超出时回到第一项
     */
    public void setData(ArrayList<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the old index when it still fits, so a new list at least as long keeps the same
        // row selected.
        if (mSelected >= mData.size()) {
            mSelected = 0;
        }
        mOffset = 0;
        invalidate();
    }

    /**
     * 设置选中位置（不回调）
     */
    public void setDefault(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    /**
     * 选中的文字，没有数据时为""
     */
    public String getSelectedText() {
        if (mSelected >= 0 && mSelected < mData.size()) {
            return mData.get(mSelected);
        }
        return "";
    }

    public int getListSize() {
        return mData.size();
    }

    public void setOnSelectListener(OnChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode, so under an unspecified spec it can be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for five rows, 200 dp at 40 dp rows, but yields to an exact or smaller limit from
        // the parent.
        int height = resolveSize(mItemHeight * SHOW_COUNT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are not consumed and no callbacks fire.
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A downward drag makes the offset positive, which moveByOffset turns into moves
                // toward earlier items.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                moveByOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一项
                mOffset = 0;
                // The selection already moved during the drag, so release only snaps back and
                // reports. A tap without movement still calls endSelect with the current item.
                invalidate();
                if (mListener != null) {
                    mListener.endSelect(mSelected, getSelectedText());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 拖过半行时切换选中项，到两端时不能再拖
     */
    private void moveByOffset() {
        // Example with 40 px rows: an offset of 50 is past 20, so the item above is selected and
        // the offset becomes 10, which keeps the text under the finger. The loop handles a fast
        // move that crosses several rows in one event.
        while (mOffset > mItemHeight / 2f && mSelected > 0) {
            mSelected--;
            mOffset -= mItemHeight;
            onSelecting();
        }
        // The same for upward drags toward later items, stopping at the last index.
        while (mOffset < -mItemHeight / 2f && mSelected < mData.size() - 1) {
            mSelected++;
            mOffset += mItemHeight;
            onSelecting();
        }
        // At either end the offset is clamped to 0, so the list cannot be pulled past its first or
        // last item.
        if (mSelected == 0 && mOffset > 0) {
            mOffset = 0;
        }
        if (mSelected == mData.size() - 1 && mOffset < 0) {
            mOffset = 0;
        }
    }

    private void onSelecting() {
        if (mListener != null) {
            mListener.selecting(mSelected, getSelectedText());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        // Draws one extra row on each side, offsets −3 to +3, so an item sliding in at the edge is
        // already drawn as it enters.
        int half = SHOW_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            // Item i sits i rows from the centre, shifted by the current drag.
            float itemCenter = centerY + i * mItemHeight + mOffset;
            // Distance is 0 at the centre and reaches 1 at two and a half rows. With 40 px rows,
            // an item 60 px off gives 60/100 = 0.6.
            float distance = Math.min(1f, Math.abs(itemCenter - centerY) / (mItemHeight * (SHOW_COUNT / 2f)));
            // Text shrinks linearly to 70% of 16 sp at distance 1; distance 0.6 gives 16 sp ×
            // 0.82.
            mTextPaint.setTextSize(ScreenUtil.sp2px(getContext(), 16) * (1 - distance * 0.3f));
            // Dark only within half a row of the centre (0.2 × 2.5 rows), so at rest only the
            // selected row is dark.
            mTextPaint.setColor(distance < 0.2f ? 0xff333333 : 0xff999999);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Shifts the baseline by the midpoint of ascent and descent, so the glyphs are centred
            // vertically on itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mData.get(index), centerX, baseline, mTextPaint);
        }
    }
}
