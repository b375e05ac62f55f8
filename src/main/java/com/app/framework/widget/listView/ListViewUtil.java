/*
 * Sizes a ListView to the sum of its row heights, dividers and padding, capped at a maximum. It
 * inflates and measures every adapter row once, so call it after the adapter and its data are set.
 */
package com.app.framework.widget.listView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView 高度工具
 */
public class ListViewUtil {

    /**
     * 按内容设置ListView高度，超过 maxHeight 时高度为 maxHeight（可滚动）。需在设置数据之后调用
     *
     * @param maxHeight 最大高度（px）
     */
    public void setMaxHeight(ListView listView, int maxHeight) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout the width is 0, so rows are measured with an unspecified width,
        // and wrapping text may then measure shorter than it is drawn.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            // Dividers sit only between rows: 3 rows with a 2 px divider add 4 px.
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Example: rows totalling 600 px with maxHeight 400 give a 400 px list that scrolls; 300
        // px gives a 300 px list.
        params.height = Math.min(totalHeight, maxHeight);
        listView.setLayoutParams(params);
    }
}
