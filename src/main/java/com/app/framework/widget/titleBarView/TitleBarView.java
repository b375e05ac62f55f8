/*
 * Inflates view_title_bar into itself and exposes it as a title bar with left, middle, right and
 * finish text slots, a background image, divider lines, a loading progress bar, a network-error
 * line, a dot marker and an empty-state panel for list screens. Each part is reached through a
 * getter or by a TitleBarView_Tag through getChildView, which the setters use to apply text,
 * icons, backgrounds and visibility; setters return this so calls chain. onFormatView puts
 * everything into a default state, and clicks on the left, middle and right texts, the right image
 * and the empty-state image are forwarded to one TitleBarView_Listener together with a tag.
 */
package com.app.framework.widget.titleBarView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.framework.R;
import com.app.framework.app.AppControl;

/**
 * 自定义标题布局
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout itemLayout;
    private ImageView bgImageView, rightImage;
    private LinearLayout emptyLayout;
    private TextView leftTextView, middleTextView, rightTextView, finishTextView, netErrTextView, emptyText,title_dot_right;
    private ProgressBar loadingProgressBar, emptyProgressBar;
    private View topLine, belowShortLine, belowLongLine;
    private ImageView emptyImage;
    /**
     * While null, onClick ignores every click.
     */
    private TitleBarView_Listener listener;

    public TitleBarView_Listener getListener() {
        return listener;
    }

    public void setListener(TitleBarView_Listener listener) {
        this.listener = listener;
    }

    public TitleBarView(Context context) {
        super(context);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout's views as children of this RelativeLayout, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        itemLayout = (RelativeLayout) findViewById(R.id.view_title_bar_layout_item);
        bgImageView = (ImageView) findViewById(R.id.view_title_bar_image_bg);
        leftTextView = (TextView) findViewById(R.id.view_title_bar_left_text);
        finishTextView = (TextView) findViewById(R.id.view_title_bar_left_finish);
        middleTextView = (TextView) findViewById(R.id.view_title_bar_middle_text);
        rightTextView = (TextView) findViewById(R.id.view_title_bar_right_text);
        loadingProgressBar = (ProgressBar) findViewById(R.id.view_title_bar_progressBar);
        title_dot_right = (TextView) findViewById(R.id.title_dot_right);
        topLine = findViewById(R.id.view_title_bar_top_line);
        belowShortLine = findViewById(R.id.view_title_bar_below_short_line);
        belowLongLine = findViewById(R.id.view_title_bar_below_long_line);
        netErrTextView = (TextView) findViewById(R.id.view_title_bar_tv_net_err);
        emptyLayout = (LinearLayout) findViewById(R.id.view_title_bar_list_empty_layout);
        emptyProgressBar = (ProgressBar) findViewById(R.id.view_title_bar_list_empty_progress);
        emptyText = (TextView) findViewById(R.id.view_title_bar_list_empty_text);
        emptyImage = (ImageView) findViewById(R.id.view_title_bar_list_empty_image);
        rightImage = (ImageView) findViewById(R.id.view_title_bar_right_image);
        // Runs after all lookups because it touches every looked-up part.
        onFormatView();
        // The background image gets this listener, but onClick has no branch for its id, so its
        // clicks reach no callback.
        bgImageView.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        emptyImage.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        middleTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    /**
     * 设置背景颜色和标题透明度
     */
    public void setBackgroundColor(@FloatRange(from = 0f, to = 1f) float bdId, @ColorInt int color) {
        // An overload with a float first: the color goes to the background image and the value to
        // the title text alpha, so 0 hides the title and 1 shows it fully.
        TitleBarView.this.getBgImage().setBackgroundColor(color);
        TitleBarView.this.getMiddleTextView().setAlpha(bdId);
    }

    /**
     * 格式化控件
     */
    public void onFormatView() {
        rightImage.setVisibility(View.GONE);
        netErrTextView.setVisibility(View.GONE);
        finishTextView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        title_dot_right.setVisibility(View.GONE);
        // Max 100 makes values given to setLoadingProgressBar percentages.
        loadingProgressBar.setMax(100);
        loadingProgressBar.setProgress(0);
        setEmptyView_Tag(TitleBarEmptyView_Tag.GONE);
        // Default bar: back icon with 返回 on the left, Title in the middle, and a cleared right
        // slot.
        setTitleBarView(R.mipmap.xiangqing_title_fanhui_icon, "返回", TitleBarView_Tag.left);
        setTitleBarView(0, "Title", TitleBarView_Tag.middle);
        // Empty text and icon 0 clear the right slot but leave its visibility as it was.
        setTitleBarView(0, "", TitleBarView_Tag.right);
        setViewVisible(View.GONE, TitleBarView_Tag.topLine);
        setViewVisible(View.GONE, TitleBarView_Tag.belowShortLine);
        setViewVisible(View.GONE, TitleBarView_Tag.belowLongLine);
    }

    /**
     * 设置EmptyView
     */
    public void setEmptyView_Tag(TitleBarEmptyView_Tag titleBarEmptyView_tag) {
        // Every tag except GONE shows the panel through setEmptyText; tags not listed here leave
        // it unchanged.
        if (titleBarEmptyView_tag == TitleBarEmptyView_Tag.GONE) {
            emptyLayout.setVisibility(View.GONE);
        } else if (titleBarEmptyView_tag == TitleBarEmptyView_Tag.loading) {
            // Icon 0 keeps the spinner showing instead of an image.
            setEmptyText(0, "加载中...");
        } else if (titleBarEmptyView_tag == TitleBarEmptyView_Tag.netWork_err) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // An active network means the load failed for another reason, so a retry message with
            // the error icon is shown; with none, the wifi error icon and a no-network message.
            boolean isAvailable = cm.getActiveNetworkInfo() != null;
            if (isAvailable) {
                setEmptyText(R.mipmap.icon_err, "内容加载失败\r\n点击重新加载");
            } else {
                setEmptyText(R.mipmap.icon_wifi_err, "没有可用的网络");
            }
        } else if (titleBarEmptyView_tag == TitleBarEmptyView_Tag.data_err) {
            // A null message falls back to the list_empty string resource.
            setEmptyText(R.mipmap.icon_err, null);
        } else if (titleBarEmptyView_tag == TitleBarEmptyView_Tag.not_data) {
            setEmptyText(R.mipmap.icon_err, null);
        }
    }

    /**
     * 是否隐藏小点
     */
    public void setDotVisible(boolean isDot) {
        if (isDot) {
            title_dot_right.setVisibility(View.VISIBLE);
        } else {
            title_dot_right.setVisibility(View.GONE);
        }
    }

    /**
     * 设置空布局文字和图标
     */
    private void setEmptyText(@DrawableRes int resource_icon, String msg) {
        // Starts from the spinner state; any positive icon id swaps the spinner for the image,
        // whose clicks are reported as reLoading.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        emptyProgressBar.setVisibility(View.VISIBLE);
        if (resource_icon > 0) {
            emptyImage.setBackgroundResource(resource_icon);
            emptyImage.setVisibility(View.VISIBLE);
            emptyProgressBar.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(msg)) {
            emptyText.setText(R.string.list_empty);
        } else {
            emptyText.setText(msg);
        }
    }

    /**
     * 设置网络错误文字
     */
    public TitleBarView setNetErrVisibility(int visibility) {
        netErrTextView.setVisibility(visibility);
        return this;
    }

    /**
     * 获取右边文字View
     */
    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * 获取右边图片
     */
    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * 获取背景View
     */
    public ImageView getBgImage() {
        return bgImageView;
    }

    /**
     * 设置背景资源
     */
    public TitleBarView setViewBgColor(@DrawableRes int resId, TitleBarView_Tag titleBarView_tag) {
        // Takes a drawable resource id; tags that map to no view are ignored.
        View view = getChildView(titleBarView_tag);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * 设置可见性
     *
     * @param visibility 可见性
     */
    public TitleBarView setViewVisible(int visibility, TitleBarView_Tag titleBarView_tag) {
        View view = getChildView(titleBarView_tag);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置标题文字
     */
    public TitleBarView setTitle(String title) {
        // In the else branch a null title becomes the text null and is shown, while in the first
        // branch null leaves the middle slot empty.
        if (AppControl.isFormal()) {
            setTitleBarView(0, title, TitleBarView_Tag.middle);
        } else {
            setTitleBarView(0, "" + title, TitleBarView_Tag.middle);
        }
        return this;
    }


    /**
     * 设置ProgressBar进度
     */
    public TitleBarView setLoadingProgressBar(int progress) {
        // A negative value hides the loading bar but is still passed to setProgress.
        if (progress >= 0) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }else{
            loadingProgressBar.setVisibility(View.GONE);
        }
        if (loadingProgressBar != null) loadingProgressBar.setProgress(progress);
        return this;
    }

    /**
     * 设置文字和图标
     *
     * @param resource_icon 左边图片，没有写0
     * @param titel         标题文字，没有写null
     */
    public TitleBarView setTitleBarView(int resource_icon, String titel, TitleBarView_Tag titleBarView_tag) {
        // An empty hint is skipped by the four-argument form, so the hint stays cleared.
        return setTitleBarView(resource_icon, titel, "", titleBarView_tag);
    }

    /**
     * 设置文字和图标
     *
     * @param resource_icon 左边图片，没有写0
     * @param titel         标题文字，没有写null
     */
    public TitleBarView setTitleBarView(int resource_icon, String titel, String hint, TitleBarView_Tag titleBarView_tag) {
        // Only text slots are handled; line, bgImage and layoutItem tags pass through unchanged.
        View view = getChildView(titleBarView_tag);
        if (view != null && view instanceof TextView) {
            TextView tv = ((TextView) view);
            // Text, hint and drawables are reset first so each call replaces the previous content,
            // but visibility is only ever set to visible here, never hidden.
            tv.setHint("");
            tv.setText("");
            tv.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(hint)) {
                tv.setVisibility(View.VISIBLE);
                tv.setHint(hint);
            }
            if (!TextUtils.isEmpty(titel)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(titel);
            }
            if (resource_icon != 0) {
                Drawable leftDrawable = getResources().getDrawable(resource_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tv.setVisibility(View.VISIBLE);
                if (titleBarView_tag == TitleBarView_Tag.finish) {
                    tv.setText("");
                    tv.setCompoundDrawables(leftDrawable, null, null, null);
                }
                if (titleBarView_tag == TitleBarView_Tag.left) {
                    tv.setCompoundDrawables(leftDrawable, null, null, null);
                }
                // Net effect: the right tag puts the icon on the right, every other tag on the
                // left; for finish the text was cleared above, so only the icon remains.
                if (titleBarView_tag == TitleBarView_Tag.right) {
                    tv.setCompoundDrawables(null, null, leftDrawable, null);
                } else {
                    tv.setCompoundDrawables(leftDrawable, null, null, null);
                }
            }
        }
        return this;
    }

    /**
     * 获取子view
     */
    public View getChildView(TitleBarView_Tag titleBarView_tag) {
        View view = null;
        // Each tag matches at most one line, so the chain yields that view, or null for tags such
        // as reLoading.
        view = titleBarView_tag == TitleBarView_Tag.topLine ? topLine : view;
        view = titleBarView_tag == TitleBarView_Tag.belowShortLine ? belowShortLine : view;
        view = titleBarView_tag == TitleBarView_Tag.belowLongLine ? belowLongLine : view;
        view = titleBarView_tag == TitleBarView_Tag.left ? leftTextView : view;
        view = titleBarView_tag == TitleBarView_Tag.finish ? finishTextView : view;
        view = titleBarView_tag == TitleBarView_Tag.middle ? middleTextView : view;
        view = titleBarView_tag == TitleBarView_Tag.right ? rightTextView : view;
        view = titleBarView_tag == TitleBarView_Tag.bgImage ? bgImageView : view;
        view = titleBarView_tag == TitleBarView_Tag.layoutItem ? itemLayout : view;
        return view;
    }

    /**
     * 获取内容布局
     */
    public RelativeLayout getLayout() {
        return itemLayout;
    }

    /**
     * 获取标题View
     */
    public TextView getMiddleTextView() {
        return middleTextView;
    }

    /**
     * 获取返回View
     */
    public TextView getLeftTextView() {
        return leftTextView;
    }

    /**
     * 获取完成文字View
     */
    public TextView getFinishTextView() {
        return finishTextView;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) return;
        // Dispatch is by view id; the right text and right image both report right, so the
        // listener tells them apart by the view argument.
        int resId = view.getId();
        if (resId == R.id.view_title_bar_left_text) {
            listener.onClick(view, TitleBarView_Tag.left);
        } else if (resId == R.id.view_title_bar_middle_text) {
            listener.onClick(view, TitleBarView_Tag.middle);
        } else if (resId == R.id.view_title_bar_right_text) {
            listener.onClick(view, TitleBarView_Tag.right);
        } else if (resId == R.id.view_title_bar_list_empty_image) {
            listener.onClick(view, TitleBarView_Tag.reLoading);
        } else if (resId == R.id.view_title_bar_right_image) {
            listener.onClick(view, TitleBarView_Tag.right);
        }
    }
}
