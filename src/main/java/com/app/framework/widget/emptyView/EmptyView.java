/*
 * Full-size white placeholder that stacks a spinner, an image and a hint text in a centered
 * column, and switches between hidden, loading and no-data looks. Each state setter records the
 * state in mTag before changing visibility. Taps on the inner column reach the listener, with that
 * state, only while it is no-data. setEmptyViewType routes no-data to setEmptyNODataImage with the
 * default string and icon. setEmptyText gives a no-data look that keeps whatever image was last
 * set.
 */
package com.app.framework.widget.emptyView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.framework.R;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.utils.ScreenUtil;

/**
 * 列表和页面的空布局：加载中、没有数据（图片加文字），点击时回调当前状态用于重新加载
 */
public class EmptyView extends LinearLayout implements View.OnClickListener {

    private ProgressBar mProgressBar;
    private ImageView mImageView;
    private TextView mTextView;
    /**
     * Mirrors the state on screen; onClick reads it to decide whether to forward a tap.
     */
    private EmptyView_Tag mTag = EmptyView_Tag.GONE;
    private AbsTagListener<EmptyView_Tag> mListener;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // The parts sit in an inner layout that takes the taps: screens look this view up with the
        // findViewById that makes the screen its click listener, which replaces a listener of its own.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(context, 40);
        content.setPadding(padding, padding, padding, padding);
        // The inner column fills this view, so its whole area takes taps.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(context);
        content.addView(mProgressBar, new LayoutParams(ScreenUtil.dip2px(context, 36), ScreenUtil.dip2px(context, 36)));

        mImageView = new ImageView(context);
        content.addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(0xff999999);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ScreenUtil.dip2px(context, 12);
        content.addView(mTextView, textParams);

        content.setOnClickListener(this);
        // Starts hidden, so the view takes no space until a state is set.
        setEmptyViewType(EmptyView_Tag.GONE);
    }

    /**
     * 点击回调（加载中和隐藏时不回调），用于重新加载
     */
    public void setListener(AbsTagListener<EmptyView_Tag> listener) {
        mListener = listener;
    }

    /**
     * 切换状态：GONE 隐藏；loading 显示“加载中...”；not_data 显示默认的无数据图片和文字
     */
    public void setEmptyViewType(EmptyView_Tag tag) {
        mTag = tag;
        // GONE hides only the outer view and leaves children as they were. The next state setter
        // resets the spinner, image and text, which each one does.
        if (tag == EmptyView_Tag.GONE) {
            setVisibility(View.GONE);
        } else if (tag == EmptyView_Tag.loading) {
            setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            // Loading hides the image and replaces the text. Either no-data setter hides the
            // spinner again.
            mImageView.setVisibility(View.GONE);
            mTextView.setText("加载中...");
        } else if (tag == EmptyView_Tag.not_data) {
            // setEmptyNODataImage sets mTag to not_data again, so the value stays consistent.
            setEmptyNODataImage(getResources().getString(R.string.list_empty), R.mipmap.icon_err);
        }
    }

    /**
     * 显示没有数据（或网络错误）的图片和文字，点击可重新加载
     *
     * @param hint  提示文字
     * @param resId 图片资源
     */
    public void setEmptyNODataImage(String hint, int resId) {
        mTag = EmptyView_Tag.not_data;
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mImageView.setImageResource(resId);
        mImageView.setVisibility(View.VISIBLE);
        mTextView.setText(hint);
    }

    /**
     * 显示没有数据的文字
     *
     * @param text        提示文字，为空时只显示空白页
     * @param isShowImage 是否同时显示当前图片
     */
    public void setEmptyText(String text, boolean isShowImage) {
        mTag = EmptyView_Tag.not_data;
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mImageView.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        // Null or empty text becomes an empty string, leaving a blank white page, plus the image
        // if isShowImage is true.
        mTextView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    public void onClick(View v) {
        // Taps in the GONE or loading state are dropped, so only a no-data screen can trigger a
        // reload. With no listener set, nothing happens.
        if (mListener == null || mTag == EmptyView_Tag.GONE || mTag == EmptyView_Tag.loading) {
            return;
        }
        mListener.onClick(mTag);
    }
}
