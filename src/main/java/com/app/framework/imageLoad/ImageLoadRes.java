/*
 * Puts a default image and a center-crop scale on an image view before a remote load, choosing the
 * drawable from an int code or an ImageLoadType. For a SimpleDraweeView, the int path installs the
 * drawable as the Fresco hierarchy placeholder; for other views it sets the image directly. If
 * applying the drawable throws, the error is logged through ImageLoadLog and the call carries on.
 */
package com.app.framework.imageLoad;

import android.widget.ImageView;

import com.app.framework.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * desc:使用SimpleDraweeView本地加载图片资源.
 */
public class ImageLoadRes {


    public static final boolean Gif_Start = false;//Gif是否自动播放
    private final static int Head_Id = R.mipmap.head;//Head默认
    private final static int Pic_Id = R.mipmap.head;//默认图片
    private final static int Gif_Id = R.mipmap.gif_test;//测试GIF


    // 设置Loading默认reId图片
    public static void initDefault(ImageView iv, int imgId) {
        if (iv == null)
            return;

        // The placeholder goes on the Drawee hierarchy so it shows until the controller delivers
        // its image. The scale type below is still set even if this step threw.
        if (iv instanceof SimpleDraweeView) {
            try {
                ((SimpleDraweeView) iv).getHierarchy().setPlaceholderImage(getResId(imgId));
            } catch (Exception e) {
                ImageLoadLog.e(e.toString());
            }
            ((SimpleDraweeView) iv).getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                iv.setImageResource(getResId(imgId));
            } catch (Exception e) {
                ImageLoadLog.e(e.toString());
            }
        }
    }

    /* 设置Loading默认reId图片
       @param iv
       @param type Head/Pic
     */
    public static void initDefault(ImageView iv, ImageLoadType type) {
        if (iv == null)
            return;

        if (iv instanceof SimpleDraweeView) {
            ((SimpleDraweeView) iv).getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Unlike the int overload, this sets the drawable as the view's image directly for both
        // kinds of view.
        try {
            iv.setImageResource(getResId(type));
        } catch (Exception e) {
            ImageLoadLog.e(e.toString());
        }
    }

    // get重新设置的图片Id: >0为资源Id本身, 0为Head默认, 负数为默认图片
    public static int getResId(int resId) {
        // Example: getResId(5) returns 5, getResId(0) returns Head_Id, and getResId(-1) returns
        // Pic_Id.
        if (resId > 0)
            return resId;
        if (resId == 0)
            return getResId(ImageLoadType.head);
        return getResId(ImageLoadType.pic);
    }
    // get重新设置的图片Id
    public static int getResId(ImageLoadType type) {
        if (type == ImageLoadType.head)
            return Head_Id;
        return Pic_Id;
    }

}
