/*
 * Wraps two system services. One opens a URL from an activity in whatever app handles ACTION_VIEW.
 * The other puts text on the clipboard and then shows a centered toast, with BaseApplication
 * supplying the context.
 */
package com.app.framework.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.framework.app.BaseApplication;
import com.app.framework.utils.toast.ToastUtils;

public class SystemUtils {

    /**
     * 打开系统浏览器
     *
     * @param activity 活动页面
     * @param url      打开的地址
     */
    public static void openSystemView(Activity activity, String url) {
        // Any failure, such as no app handling the URI or a null url, is only printed, so callers
        // get no signal.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copy(String label, String mess) {
        ClipboardManager copy = (ClipboardManager) BaseApplication.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cc = ClipData.newPlainText(label, label);
        copy.setPrimaryClip(cc);
        ToastUtils.showCenter(mess);
    }

    /**
     * Same copy, with a fixed success message as the toast.
     */
    public static void copy(String label) {
        copy(label, "复制成功");
    }
}
