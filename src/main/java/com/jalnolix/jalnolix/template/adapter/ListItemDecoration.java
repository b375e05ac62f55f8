/*
 * Draws a horizontal divider of fixed thickness and color below RecyclerView items. getItemOffsets
 * reserves that thickness under each item, and onDraw paints a rectangle into the reserved gap.
 * Both skip the adapter's final position unless the instance was built with the last-item flag.
 * The static get and getLast factories only choose the thickness, the color and that flag.
 */
package com.jalnolix.jalnolix.template.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Divider thickness in pixels, taken from the height argument passed through
     * ScreenUtil.dip2px.
     */
    private int mHeight;
    private Paint mPaint;
    // whether the last item also gets a divider
    private boolean mIsLast;

    public static ListItemDecoration get(Context context) {
        return new ListItemDecoration(context, 0.5f, R.color.line, false);
    }

    public static ListItemDecoration get(Context context, @ColorRes int color) {
        return new ListItemDecoration(context, 0.5f, color, false);
    }

    public static ListItemDecoration get(Context context, float height, @ColorRes int color) {
        return new ListItemDecoration(context, height, color, false);
    }

    public static ListItemDecoration getLast(Context context, @ColorRes int color) {
        return new ListItemDecoration(context, 0.5f, color, true);
    }

    public static ListItemDecoration getLast(Context context, float height, @ColorRes int color) {
        return new ListItemDecoration(context, height, color, true);
    }

    public ListItemDecoration(Context context, float height, @ColorRes int color, boolean isLast) {
        // color is a resource id, resolved to a color int once here with ContextCompat.getColor;
        // the paint fills solid rectangles.
        mHeight = ScreenUtil.dip2px(height);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, color));
        mIsLast = isLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares the layout position with itemCount - 1. With 5 items and mIsLast false, only
        // position 4 gets a zero offset, and every other item gets mHeight below it.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position == parent.getAdapter().getItemCount() - 1 && !mIsLast) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();
        int itemPosition = parent.getAdapter().getItemCount() - 1;
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                    .getLayoutParams();
            // The divider spans the parent's width inside its horizontal padding and starts just
            // under the child's bottom margin, which is where getItemOffsets reserved the gap.
            int top = view.getBottom() + params.bottomMargin;
            // For the last item without mIsLast, the rectangle's top equals its bottom, so it has
            // zero height and nothing shows.
            if (params.getViewLayoutPosition() == itemPosition && !mIsLast) {
                float v = top;
                c.drawRect(left, v, right, v, mPaint);
            } else {
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
