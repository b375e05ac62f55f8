/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): install checks and the lifecycle
 * calls the screens make. Nothing leaves the machine.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享入口：判断客户端是否安装，页面销毁时丢掉还没回调的分享
 */
public class UMShareAPI {
    /** 分享回调都投递到这个主线程 Handler 上，以发起分享的 Activity 为标记 */
    static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * 平台的客户端在本机的 PackageManager 里能查到即为已安装
     */
    public boolean isInstall(Context context, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo(getPackageName(media), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 平台客户端的包名；朋友圈走微信客户端
     */
    static String getPackageName(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }

    /**
     * 真实的 SDK 在这里接 QQ 等客户端返回的结果；这里的分享不离开本机，结果已经由 ShareAction 回调，没有可接的
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 页面销毁：它发起的、还没回调的分享不再回调
     */
    public void release() {
        mMainHandler.removeCallbacksAndMessages(mContext);
    }
}
