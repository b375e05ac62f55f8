/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): a share image, by URL or resource.
 * Nothing leaves the machine.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享图片：网络图片地址或本地资源 id
 */
public class UMImage {
    private String mUrl;
    private int mResId;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    @Override
    public String toString() {
        return mUrl != null ? mUrl : "res:" + mResId;
    }
}
