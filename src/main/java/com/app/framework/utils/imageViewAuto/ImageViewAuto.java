/*
 * Sets a view's layout height so that it shows a bitmap at a given width with its aspect ratio
 * kept. The width defaults to PhoneInfo's mIntWidth. The method returns without changes when the
 * bitmap is null, the view is null, the width is 0 or the view has no layout params. Only the
 * height is changed; the width stays as it was.
 */
package com.app.framework.utils.imageViewAuto;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.app.framework.utils.phone.PhoneInfo;

/**
 * ImageView自适应
 */
public class ImageViewAuto {
    private final static String TAG = "ImageView_UIAdapter";

    /**
     * 自适应
     *
     * @param view   需要设置高度的view
     * @param bitmap 算出比例的位图
     */
    public static void setImageViewAuto(String url, View view, Bitmap bitmap) {
        // PhoneInfo.mIntWidth supplies the default width that the bitmap is fitted to.
        setImageViewAuto(url, view, bitmap, PhoneInfo.getInstance().mIntWidth);
    }

    public static void setImageViewAuto(String url, View view, Bitmap bitmap, int maxWidth) {
        /** 高度等比例自适应 */
        if (bitmap != null) {// bitmap不为null时计算
            if (view == null) {
                return;
            }
            // 图片宽、高
            int picWidth = bitmap.getWidth();
            int picHeight = bitmap.getHeight();
            // 默认填充屏幕宽度
            if (maxWidth == 0) {
                // A zero width would give a height of 0, so it is skipped.
                return;
            }
            // Example: a 400x300 bitmap at width 1080 gives 300 * 1080 / 400 = 810. The height is
            // truncated when cast to int.
            double displayHeight = ((double) (picHeight * maxWidth)) / ((double) picWidth);

            /* 获取控件的 LayoutParams */
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The view has no params before it is added to a parent, so there is nothing to
            // resize.
            if (params == null) {
                return;
            } else if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).height = (int) displayHeight;
                view.setLayoutParams(((LinearLayout.LayoutParams) params));
            } else if (params instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) params).height = (int) displayHeight;
                view.setLayoutParams(((TableLayout.LayoutParams) params));
            } else if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).height = (int) displayHeight;
                view.setLayoutParams(((RelativeLayout.LayoutParams) params));
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).height = (int) displayHeight;
                view.setLayoutParams(((FrameLayout.LayoutParams) params));
            } else if (params instanceof AbsoluteLayout.LayoutParams) {
                ((AbsoluteLayout.LayoutParams) params).height = (int) displayHeight;
                view.setLayoutParams(((AbsoluteLayout.LayoutParams) params));
            } /*默认，最下层*/ else if (params instanceof ViewGroup.LayoutParams) {
                // Any non-null params reach at least this branch, and each branch sets the same
                // height field. setLayoutParams makes the view request a new layout with that
                // height.
                params.height = (int) displayHeight;
                view.setLayoutParams(params);
            }
        }
    }
}
