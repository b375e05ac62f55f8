/*
 * Static holder that lazily creates a single ImageLoad_All on first request and returns that same
 * object to every later caller.
 */
package com.app.framework.imageLoad;

/**
 * 图片加载入口（Fresco）
 */
public class ImageLoad {

    private static ImageLoad_All mImageLoad_All = null;

    /**
     * 普通图片加载
     */
    public static ImageLoad_All getImageLoad_All() {
        if (mImageLoad_All == null) {
            mImageLoad_All = new ImageLoad_All();
        }
        return mImageLoad_All;
    }
}
