/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): a share goes to no platform.
 * It completes through the listener on the main thread (onStart, then onResult, or onError when
 * the platform's app is not installed). Nothing leaves the machine.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 一次分享：平台、网页内容、回调
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 回调投递到主线程：先 onStart，客户端已安装时 onResult，未安装时 onError
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final boolean installed = UMShareAPI.get(mActivity).isInstall(mActivity, platform);
        Log.i(TAG, "share to " + platform + " (not sent, stand-in): " + mWeb);
        if (listener == null) {
            return;
        }
        UMShareAPI.mMainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable(platform + " 客户端未安装 (app not installed: "
                            + UMShareAPI.getPackageName(platform) + ")"));
                }
            }
        }, mActivity, SystemClock.uptimeMillis());
    }
}
