/*
 * Builds, in code, a centered horizontal row holding a progress spinner followed by three gray
 * text labels for a list's load-more footer. The constructor adds every view in order and then
 * hides all of them, so the row starts blank. The owner shows the wanted piece by changing
 * visibility on the public fields, and can hide everything again with onFormatView().
 * getConvertView() returns the row to attach to the list.
 */
package com.app.framework.widget.autoListView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.framework.utils.ScreenUtil;

/**
 * AutoListView 的加载更多底部：加载中、已加载全部、暂无数据
 */
public class AutoListView_Footer {

    /**
     * Root row that holds every child; it is what getConvertView() hands out.
     */
    private final LinearLayout mConvertView;
    /** 加载中的进度圈 */
    public ProgressBar footer_loading;
    /** 加载更多文字 */
    public TextView footer_more;
    /** 已加载全部 */
    public TextView footer_loadFull;
    /** 暂无数据 */
    public TextView footer_noData;

    public AutoListView_Footer(Context context) {
        int padding = ScreenUtil.dip2px(context, 10);
        mConvertView = new LinearLayout(context);
        mConvertView.setOrientation(LinearLayout.HORIZONTAL);
        mConvertView.setGravity(Gravity.CENTER);
        mConvertView.setPadding(0, padding, 0, padding);

        int iconSize = ScreenUtil.dip2px(context, 20);
        footer_loading = new ProgressBar(context);
        mConvertView.addView(footer_loading, new LinearLayout.LayoutParams(iconSize, iconSize));

        // Each label is appended after the spinner, so they sit left to right in this order.
        footer_more = createText(context, "正在加载...");
        footer_loadFull = createText(context, "已加载全部");
        footer_noData = createText(context, "暂无数据");
        // Ends construction with all four children GONE.
        onFormatView();
    }

    private TextView createText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xff999999);
        tv.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 8dp gap to the left of each label. GONE siblings take no space, so a shown label sits
        // 8dp right of the nearest visible view before it.
        params.leftMargin = ScreenUtil.dip2px(context, 8);
        mConvertView.addView(tv, params);
        return tv;
    }

    /**
     * 全部隐藏，再由 AutoListView 按结果显示其中一项
     */
    public void onFormatView() {
        footer_loading.setVisibility(View.GONE);
        footer_more.setVisibility(View.GONE);
        footer_loadFull.setVisibility(View.GONE);
        footer_noData.setVisibility(View.GONE);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
