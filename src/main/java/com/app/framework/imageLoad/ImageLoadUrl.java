/*
 * Builds image URLs for a resizing service. A URL that contains the marker string gets an
 * imageMogr2 query appended: either a percentage thumbnail or a webp conversion sized in pixels
 * from dp. Any other non-empty URL comes back unchanged. The getImageUrl overloads do the marker
 * check and the logging, and take the query text from the imageMogr2 helpers. Null or empty input
 * gives an empty string.
 */
package com.app.framework.imageLoad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * desc:七牛云图片处理工具类
 */
public class ImageLoadUrl {

    private static final String TAG = ImageLoadUrl.class.getSimpleName();
    private final static String _containsName = "yzhy";//Url中识别七牛图片的特征字符串


    //通过url获取不同size图片
    public static String getImageUrl(String url, ImageLoadSize type) {

        if (TextUtils.isEmpty(url))
            return "";

        // xkstudioName here is only a label for the debug log; the change to the URL comes from
        // imageMogr2_qiNiu.
        if (!TextUtils.isEmpty(url) && url.contains(_containsName)) {//七牛图片
            String xkstudioName = "";

            {
                if (type == ImageLoadSize.big)
                    xkstudioName = "2.0倍图";
            }
            {
                if (type == ImageLoadSize.self)
                    xkstudioName = "1.0倍图";
            }
            {
                if (type == ImageLoadSize.high)
                    xkstudioName = "0.8倍图";
            }
            {
                if (type == ImageLoadSize.middle)
                    xkstudioName = "0.5倍图";
            }
            {
                if (type == ImageLoadSize.small)
                    xkstudioName = "0.1倍图";
            }

            // Example: a marker URL with ImageLoadSize.middle gains "?imageMogr2/thumbnail/!50p";
            // a size that none of the blocks lists adds nothing.
            url += imageMogr2_qiNiu(type);
            ImageLoadLog.d(TAG, "getImageUri_(" + xkstudioName + ")url:" + url);
        } else {
            ImageLoadLog.d(TAG, "getImageUri_(Other图)url:" + url);
        }

        return url;
    }

    public static String getImageUrl(String url, int entireRatio) {

        if (TextUtils.isEmpty(url))
            return "";

        if (!TextUtils.isEmpty(url) && url.contains(_containsName)) {//七牛图片
            String name = entireRatio + "倍图";

            // Example: entireRatio 50 appends "?imageMogr2/thumbnail/!50p". An entireRatio of 0 or
            // 1000 is outside the accepted range, so an empty string is appended, although the log
            // still labels it.
            url += imageMogr2_qiNiu(entireRatio);
            ImageLoadLog.d(TAG, "getImageUri_(" + name + ")url:" + url);
        } else {
            ImageLoadLog.d(TAG, "getImageUri_(Other图)url:" + url);
        }

        return url;
    }

    public static String getImageUrl(Activity activity, String url, int reqWidth, int heightWidth) {

        if (TextUtils.isEmpty(url))
            return "";

        if (!TextUtils.isEmpty(url) && url.contains(_containsName)) {//七牛图片
            // imageMogrSize_qiNiu返回的已是完整url
            url = imageMogrSize_qiNiu(activity, url, reqWidth, heightWidth);
            ImageLoadLog.d(TAG, "getImageUri_(" + "宽高图" + ")url:" + url);
        } else {
            ImageLoadLog.d(TAG, "getImageUri_(Other图)url:" + url);
        }

        return url;
    }

    //七牛云图片按比例缩放:imageMogr2/thumbnail/!50p
    public static String imageMogr2_qiNiu(ImageLoadSize type) {

        // Each block sets the query for one size and the blocks exclude each other, so at most one
        // matches. An unmatched or null type returns an empty string.
        String xkstudioName = "";

        {
            if (type == ImageLoadSize.big)
                xkstudioName = "?imageMogr2/thumbnail/!200p";
        }
        {
            if (type == ImageLoadSize.self)
                xkstudioName = "?imageMogr2/thumbnail/!100p";
        }
        {
            if (type == ImageLoadSize.high)
                xkstudioName = "?imageMogr2/thumbnail/!80p";
        }
        {
            if (type == ImageLoadSize.middle)
                xkstudioName = "?imageMogr2/thumbnail/!50p";
        }
        {
            if (type == ImageLoadSize.small)
                xkstudioName = "?imageMogr2/thumbnail/!10p";
        }

        return xkstudioName;
    }

    //七牛云图片按百分比缩放
    public static String imageMogr2_qiNiu(int entireRatio) {

        String xkstudioName = "";
        if (entireRatio > 0 && entireRatio < 1000)//只接受1~999的百分比
            xkstudioName = "?imageMogr2/thumbnail/!" + entireRatio + "p";

        return xkstudioName;
    }

    //七牛云图片转webp并缩放为宽x高(dp转px),返回完整url
    public static String imageMogrSize_qiNiu(Activity activity, String url, int reqWidth, int heightWidth) {

        // Example: at a density of 3.0, 100 x 50 dp gives
        // "url?imageMogr2/format/webp/thumbnail/300x150".
        String xkstudioName = url + "?imageMogr2/format/webp/thumbnail/" + Dp2Px(activity, reqWidth)
                + "x" + Dp2Px(activity, heightWidth);

        return xkstudioName;
    }


    //*****************************公共工具函数****************************************

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int Dp2Px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 33 dp at
        // density 1.5 is 49.5, and adding 0.5 gives 50.
        return (int) (dpValue * scale + 0.5f);
    }

}
