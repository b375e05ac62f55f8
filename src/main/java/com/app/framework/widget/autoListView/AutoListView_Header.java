/*
 * Builds, in code, the pull-to-refresh header row. The row holds a 30dp arrow image and a hidden
 * 30dp spinner side by side, followed by a vertical column with a prompt line and a last-update
 * line stamped with the time of construction. The owner switches between arrow and spinner, and
 * changes both lines, through the public fields. getConvertView() returns the row to attach.
 */
package com.app.framework.widget.autoListView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.framework.R;
import com.app.framework.utils.ScreenUtil;

/**
 * AutoListView 的下拉刷新头部：箭头、提示文字、最后更新时间和刷新中的进度圈
 */
public class AutoListView_Header {

    private final LinearLayout mConvertView;
    /** 下拉箭头 */
    public ImageView header_arrow;
    /** 进度圈，刷新中显示 */
    public ProgressBar header_refreshing;
    /** 提示文字：下拉可以刷新 / 松开可以刷新 */
    public TextView header_title;
    /** 最后更新时间 */
    public TextView header_lastUpdate;

    public AutoListView_Header(Context context) {
        int padding = ScreenUtil.dip2px(context, 10);
        mConvertView = new LinearLayout(context);
        mConvertView.setOrientation(LinearLayout.HORIZONTAL);
        mConvertView.setGravity(Gravity.CENTER);
        mConvertView.setPadding(0, padding, 0, padding);

        int iconSize = ScreenUtil.dip2px(context, 30);
        header_arrow = new ImageView(context);
        header_arrow.setImageResource(R.mipmap.listview_auto_header);
        mConvertView.addView(header_arrow, new LinearLayout.LayoutParams(iconSize, iconSize));

        header_refreshing = new ProgressBar(context);
        // Starts GONE so only the arrow shows. Both icons use the same 30dp square, so hiding one
        // and showing the other leaves the text column in place.
        header_refreshing.setVisibility(View.GONE);
        mConvertView.addView(header_refreshing, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The text column sits 10dp to the right of the icon, the same value as the row's vertical
        // padding.
        textParams.leftMargin = padding;
        mConvertView.addView(textLayout, textParams);

        header_title = new TextView(context);
        header_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        header_title.setTextColor(0xff666666);
        header_title.setText("下拉可以刷新");
        textLayout.addView(header_title);

        header_lastUpdate = new TextView(context);
        header_lastUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        header_lastUpdate.setTextColor(0xff999999);
        // Fills the lastUpdateTime resource's format argument with the current time, so the first
        // stamp is the moment this header was built.
        header_lastUpdate.setText(context.getString(R.string.lastUpdateTime, AutoListViewUtils.getCurrentTime()));
        textLayout.addView(header_lastUpdate);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
