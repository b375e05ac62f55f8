/*
 * Shows toasts in two ways. show and its two wrappers use a single platform Toast held in a static
 * field, and cancel the previous one so only the newest stays on screen. The notice, store,
 * gold-invest and quotations methods inflate a layout and pass it to the com.hjq.toast library
 * with a gravity and offset. The library's view and gravity are static settings, so each of those
 * methods sets both again before calling show. Every failure inside a method is rethrown as
 * InflateException, and showDebug only writes a log line.
 */
package com.app.framework.utils.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.framework.R;
import com.app.framework.app.AppControl;
import com.app.framework.app.BaseApplication;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.ScreenUtil;

/**
 * 吐丝 Toast
 */
public class ToastUtils {
    /**
     * Last platform toast made by show(String, int), kept so the next call can cancel it first; it
     * is null until the first call.
     */
    private static Toast mToast;

    private ToastUtils() {
        // Throwing here also stops instantiation through reflection, not just through the private
        // access.
        throw new UnsupportedOperationException("不能实例化！");
    }

    /**
     * 默认时间显示为自定义吐丝
     *
     * @param content
     * @param duration
     */
    public static void show(String content, int duration) {
        // Null or empty content, and content equal to exactly that literal, is dropped without any
        // toast.
        if ("空指针异常".equals(content) || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            if (mToast != null) {
                mToast.cancel();
            }

            // Built from the application instance, so callers never need to pass a context.
            mToast = Toast.makeText(BaseApplication.getInstance(), content, duration);
            // Centered, then shifted by offsets of 10 pixels on x and y, that is slightly right
            // and down.
            mToast.setGravity(Gravity.CENTER, 10, 10);
            mToast.show();
        } catch (Exception e) {
            // Any failure, including one from the platform toast, reaches the caller as an
            // unchecked InflateException wrapping the cause.
            throw new InflateException(e);
        }
    }

    /**
     * 显示自定义Toast 延迟时间较长
     *
     * @param content 内容
     */
    public static void showCenter(String content) {
        // Differs from show(String) only in the long duration; every show call already centers the
        // toast.
        show(content, Toast.LENGTH_LONG);
    }

    /**
     * 显示自定义Toast 延迟时间较短
     *
     * @param content 内容
     */
    public static void show(String content) {
        show(content, Toast.LENGTH_SHORT);
    }


    /**
     * 调试 使用 弹出
     *
     * @param content 内容
     */
    public static void showDebug(String content) {
        // In release builds this returns at once; in debug builds it logs at error level instead
        // of showing a toast.
        if (!AppControl.isDeBug())
            return;
        LogUtils.e("showDebug:" + content);
    }

    /**
     * 任意宽 自定义的 Toast 居中 无图标
     *
     * @param notice 中心提示内容 notice
     */

    public static void showNoticeToast(String notice) {
        // A resId of 0 means no icon: the overload skips the image and keeps whatever the layout
        // defines.
        ToastUtils.showNoticeToast(notice, 0);
    }

    /**
     * 任意宽 自定义的 Toast 居中 有图标
     *
     * @param notice 内容 notice
     * @param resId  资源图标 resId
     */

    public static void showNoticeToast(String notice, int resId) {
        try {
            // A fresh view is inflated on each call, so setting the icon and text never alters the
            // view of an earlier toast.
            View view = View.inflate(BaseApplication.getInstance(), R.layout.toast_title, null);
            if (resId != 0) {
                ImageView toastIv = (ImageView) view.findViewById(R.id.toast_iv);
                toastIv.setImageResource(resId);
            }
            TextView toastNotice = (TextView) view.findViewById(R.id.toast_notice);
            toastNotice.setText(notice);
            // These settings stay in effect for later library toasts until another method here
            // changes them.
            com.hjq.toast.ToastUtils.setView(view);
            com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            com.hjq.toast.ToastUtils.show(notice);
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

    /**
     * 定位服务未开启
     */
    public static void showStoreToast() {
        try {
            // Reuses the gold-invest layout, putting the location-service hint in the first line
            // and hiding the second line.
            View view = View.inflate(BaseApplication.getInstance(), R.layout.toast_gold_invest, null);
            TextView goldInvestIntro = (TextView) view.findViewById(R.id.toast_gold_invest_introduce_one);
            goldInvestIntro.setText("请到手机设置-隐私-定位服务中开启，以便能够帮助您获得线下门店信息");
            TextView goldInvestIntroTwo = (TextView) view.findViewById(R.id.toast_gold_invest_introduce_two);
            goldInvestIntroTwo.setVisibility(View.GONE);
            // The 100 dp offset is converted to pixels for the current screen before it is used as
            // the distance below the top.
            int offsetY = ScreenUtil.dip2px(BaseApplication.getInstance().getContext(), 100);
            com.hjq.toast.ToastUtils.setGravity(Gravity.TOP, 0, offsetY);
            com.hjq.toast.ToastUtils.setView(view);
            com.hjq.toast.ToastUtils.show("定位服务未开启");
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

    /**
     * 金投版 弹出的 Toast
     */
    public static void showGoldInvestToast() {
        try {
            // Placed 60 dp below the top, with the layout shown exactly as inflated and its own
            // texts unchanged.
            int offsetY = ScreenUtil.dip2px(BaseApplication.getInstance().getContext(), 60);
            com.hjq.toast.ToastUtils.setGravity(Gravity.TOP, 0, offsetY);
            com.hjq.toast.ToastUtils.setView(View.inflate(BaseApplication.getInstance(), R.layout.toast_gold_invest,
                    null));
            com.hjq.toast.ToastUtils.show("小提示：");
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

    /**
     * 金投行情，顶部偏移显示，字体大小为 12sp
     *
     * @param content          显示内容
     * @param dpVerticalOffset 垂直偏移 dp
     */
    public static void showQuotationsToast(String content, int dpVerticalOffset) {
        try {
            View view = View.inflate(BaseApplication.getInstance(), R.layout.toast_default, null);
            TextView textView = (TextView) view.findViewById(R.id.toast_default_tv);
            // Text is left-aligned at 12 sp, because the one-argument setTextSize uses sp units;
            // the toast sits dpVerticalOffset dp below the top, so 0 puts it at the top position.
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(12);
            int offsetY = ScreenUtil.dip2px(BaseApplication.getInstance().getContext(), dpVerticalOffset);
            com.hjq.toast.ToastUtils.setGravity(Gravity.TOP, 0, offsetY);
            com.hjq.toast.ToastUtils.setView(view);
            com.hjq.toast.ToastUtils.show(content);
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

}
