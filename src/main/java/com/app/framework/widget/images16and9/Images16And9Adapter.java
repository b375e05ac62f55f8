/*
 * Grid adapter that wraps each given URL in an ImageData and shows it as a SimpleDraweeView with a
 * fixed aspect ratio, plus an optional "GIF" badge in the bottom-right corner. getView builds the
 * frame, image and badge only when no cell is recycled; after that it just rebinds the URL, the
 * badge visibility and the click listener. A click hands the listener the whole list, the position
 * and that item's URL. getAspectRatio is protected so a subclass can change the 16:9 shape.
 */
package com.app.framework.widget.images16and9;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片Adapter，单张图片按16:9显示；点击回调全部图片、位置和图片地址
 */
public class Images16And9Adapter extends BaseAdapter {

    protected final Activity mActivity;
    protected final List<ImageData> mList = new ArrayList<>();
    protected final int mNumColumns;
    private boolean mShowGifLogo;
    private AbsTagDataListener<List<ImageData>, String> mListener;

    /**
     * @param images     图片地址
     * @param numColumns GridView的列数
     */
    public Images16And9Adapter(Activity activity, List<String> images, int numColumns) {
        mActivity = activity;
        mNumColumns = numColumns;
        // A null list gives an empty adapter; null URLs inside the list are kept as items.
        if (images != null) {
            for (String url : images) {
                mList.add(new ImageData(url));
            }
        }
    }

    public void setListener(AbsTagDataListener<List<ImageData>, String> listener) {
        mListener = listener;
    }

    /**
     * gif图片是否显示“GIF”角标
     */
    public void setShowGifLogo(boolean showGifLogo) {
        mShowGifLogo = showGifLogo;
        // Rebinds the existing cells so the badge setting takes effect immediately.
        notifyDataSetChanged();
    }

    /**
     * 图片宽高比
     */
    protected float getAspectRatio() {
        // Width over height; the image takes its height from its width, so a 320px-wide image is
        // 180px tall.
        return 16f / 9f;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ImageData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells come from this method, so the cast and the child indexes hold: 0 is the image and
        // 1 is the badge.
        FrameLayout layout = (FrameLayout) convertView;
        if (layout == null) {
            layout = new FrameLayout(mActivity);
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            SimpleDraweeView image = new SimpleDraweeView(mActivity);
            // The ratio is read only when a cell is first built; recycled cells keep the ratio
            // they were built with.
            image.setAspectRatio(getAspectRatio());
            layout.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            TextView gif = new TextView(mActivity);
            gif.setText("GIF");
            gif.setTextColor(Color.WHITE);
            gif.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            gif.setBackgroundColor(0x80000000);
            int padding = ScreenUtil.dip2px(mActivity, 2);
            gif.setPadding(padding * 2, padding, padding * 2, padding);
            layout.addView(gif, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
        }
        final ImageData data = mList.get(position);
        SimpleDraweeView image = (SimpleDraweeView) layout.getChildAt(0);
        // Set on every bind, so a recycled cell shows the image for its new position.
        image.setImageURI(data.getUrl());
        // The test matches the extension case-insensitively, so a URL ending in ".GIF" counts. One
        // ending in ".gif?x=1" does not, and a null URL counts as not a GIF.
        boolean isGif = data.getUrl() != null && data.getUrl().toLowerCase().endsWith(".gif");
        layout.getChildAt(1).setVisibility(mShowGifLogo && isGif ? View.VISIBLE : View.GONE);
        // A new listener replaces the recycled cell's old one, so it captures the current position
        // and data.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes mList itself, not a copy.
                    mListener.onClick(mList, position, data.getUrl());
                }
            }
        });
        return layout;
    }
}
