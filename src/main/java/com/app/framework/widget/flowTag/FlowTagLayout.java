/*
 * ViewGroup that asks a ListAdapter for one view per item, wraps those views into rows from left
 * to right, and tracks which positions are selected. setAdapter swaps the data observer and clears
 * the selection. Any data change rebuilds every child from the adapter and restores its selected
 * flag by position from mCheckedTagArray. A tag tap updates that array according to the check
 * mode, pushes the selected flag to every child, and reports the selected positions in ascending
 * order. onMeasure and onLayout both break rows when the gap plus the next tag would pass the
 * inner width.
 */
package com.app.framework.widget.flowTag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.app.framework.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由Adapter提供，一行放不下时换行；可设置不选、单选或多选
 */
public class FlowTagLayout extends ViewGroup {

    /** 不可选 */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /** 单选 */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /** 多选 */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Selected flags keyed by adapter position. They survive reloads and are cleared only by
     * setAdapter or by a tap in single mode.
     */
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    private OnTagSelectListener mOnTagSelectListener;
    /** 标签之间的横向和纵向间距（px） */
    private int mSpacing;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选择模式：FLOW_TAG_CHECKED_NONE、FLOW_TAG_CHECKED_SINGLE、FLOW_TAG_CHECKED_MULTI
     */
    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    /**
     * 标签间距
     *
     * @param marginRight 间距（dp）
     */
    public void setMarginRight(int marginRight) {
        // The value is converted from dp to px once, here; requestLayout then re-wraps the rows
        // with the new gap.
        mSpacing = ScreenUtil.dip2px(getContext(), marginRight);
        requestLayout();
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old observer is removed first, so the previous adapter stops triggering reloads of
        // this layout.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // Reset so flags tied to the old adapter's positions do not carry over.
        mCheckedTagArray.clear();
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Both change and invalidation rebuild every tag from scratch.
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * 按Adapter重新生成标签，已选中的位置保持选中
     */
    private void reloadData() {
        // Every child is discarded and recreated with a null convertView, so the adapter builds
        // fresh views each time.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            // Restores the selected look from the stored flag; positions never set read as false.
            child.setSelected(mCheckedTagArray.get(i));
            // The adapter view's own layout params are replaced with wrap-content margin params.
            addView(child, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // This replaces any click listener the adapter set on the item's root view.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        // In none mode, a tap changes nothing and the listener is not called.
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clear, then set: a second tap on the already selected tag keeps it selected rather
            // than toggling it off.
            mCheckedTagArray.clear();
            mCheckedTagArray.put(position, true);
        } else {
            // Multi mode toggles. For example, with {1, 3} selected, a tap on 3 leaves {1}.
            mCheckedTagArray.put(position, !mCheckedTagArray.get(position));
        }
        List<Integer> selectedList = new ArrayList<>();
        // Walks every child so deselected tags are refreshed too. Positions are added in ascending
        // order.
        for (int i = 0; i < getChildCount(); i++) {
            boolean checked = mCheckedTagArray.get(i);
            getChildAt(i).setSelected(checked);
            if (checked) {
                selectedList.add(i);
            }
        }
        if (mOnTagSelectListener != null) {
            // A new list is built on each tap and reported even when the selection did not change.
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With no width limit, every tag fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild accounts for this view's padding but not the children's margins; layout
            // ignores margins as well.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A tag starts a new row only when the row already holds one and the gap plus the tag
            // would overflow, so a tag wider than the limit still gets a row of its own. Example:
            // limit 300, spacing 10, widths 120, 120, 80. Rows reach 120, then 250, then 250 + 10
            // + 80 = 340 > 300, so the third tag wraps.
            if (lineWidth > 0 && lineWidth + mSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Commits the last row, which the loop never closes.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given size. Otherwise the size is the widest row (or the summed row
        // heights and gaps) plus padding, capped by AT_MOST. Height follows the same rule below.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, where children are placed.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already includes the gap after the previous tag, so this matches onMeasure's
            // lineWidth + spacing + childWidth test.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                // The next row starts below the tallest tag of the row just closed, plus the same
                // spacing.
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            // Tags are top-aligned within a row; a shorter tag is not centered vertically.
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params, or inflated from XML, get MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
