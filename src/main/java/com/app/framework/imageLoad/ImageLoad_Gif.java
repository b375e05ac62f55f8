/*
 * Loads animated GIF images into SimpleDraweeView instances and toggles their playback. Each
 * public loadImage_Gif overload fills in defaults and sets a placeholder through ImageLoadRes. It
 * then hands off to a private builder that passes the URL through ImageLoadUrl for the chosen size
 * and attaches a controller with tap-to-retry and the chosen autoplay setting. Overloads without
 * an autoplay flag do not autoplay. gif_switchAnimation starts or stops the animation held by the
 * view's controller.
 */
package com.app.framework.imageLoad;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageLoad_Gif {

    /**
     * desc:配置GIF图片加载
     * @param url           图片地址
     * @param simpleDraweeView
     * @param imageSize     获取图片尺寸
     * @param isStartPlay   true表示立即播放,false表示需要触摸播放
     */
    private void initLoadImage_Gif(String url, SimpleDraweeView simpleDraweeView, ImageLoadSize imageSize, boolean isStartPlay) {

        // 设置图片加载状态
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            }
        };

        //获取图片尺寸
        String urlImage = ImageLoadUrl.getImageUrl(url,imageSize);

        //加载GiF
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(urlImage))//url使用fresco自己机制来处理
                .setAutoPlayAnimations(isStartPlay)//(true)表示自动播放gif动画
                .setControllerListener(listener)
                .setTapToRetryEnabled(true)//设置点击重试
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(draweeController);
    }

    /**
     * 配置加载GIF图片默认参数
     * @param iv
     * @param defaultImg
     */
    public void loadImage_Gif(String url, SimpleDraweeView iv, int defaultImg, ImageLoadSize imageSize) {

        // 设置图片加载时候的本地
        ImageLoadRes.initDefault(iv, defaultImg);

        // The int code goes through ImageLoadRes.initDefault and becomes the Drawee placeholder;
        // the ImageLoadType overloads set the view's image directly instead.
        initLoadImage_Gif(url, iv, imageSize, false);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, int defaultImg, ImageLoadSize imageSize, boolean isStartPlay) {

        // 设置图片加载时候的本地default,Error图片
        ImageLoadRes.initDefault(iv, defaultImg);

        initLoadImage_Gif(url, iv, imageSize, isStartPlay);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, ImageLoadType defaultImg, ImageLoadSize imageSize, boolean isStartPlay) {

        // 设置图片加载时候的本地default,Error图片
        ImageLoadRes.initDefault(iv, defaultImg);

        initLoadImage_Gif(url, iv, imageSize, isStartPlay);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, ImageLoadType type, ImageLoadSize imageSize) {

        // 设置图片加载时候的本地default,Error图片
        ImageLoadRes.initDefault(iv, type);

        initLoadImage_Gif(url, iv, imageSize, false);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, ImageLoadType type) {

        loadImage_Gif(url, iv, type, ImageLoadSize.middle);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, int defaultImg) {

        // 设置图片加载时候的本地default,Error图片,初始化占位图(默认图片)
        loadImage_Gif(url, iv, defaultImg, ImageLoadSize.middle, ImageLoadRes.Gif_Start);
    }

    /**
     * Chains through the ImageLoadType overloads to the pic default, the middle size and no
     * autoplay.
     */
    public void loadImage_Gif(String url, SimpleDraweeView iv) {

        // 设置图片加载时候的本地pic普通图片
        loadImage_Gif(url, iv, ImageLoadType.pic);
    }

    public void loadImage_Gif(String url, SimpleDraweeView iv, boolean isStartPlay) {

        // Uses the same defaults as the overload above, but the caller chooses autoplay.
        loadImage_Gif(url, iv, ImageLoadType.pic, ImageLoadSize.middle, isStartPlay);
    }

    // GIF动画播放/停止切换
    public void gif_switchAnimation(SimpleDraweeView DraweeView){

        final SimpleDraweeView mSimpleDraweeView = DraweeView;

        if (mSimpleDraweeView != null){
            if (mSimpleDraweeView.getController() != null){
                // getAnimatable stays null until an animated image has been set, so a toggle
                // before loading finishes does nothing.
                Animatable animatable = mSimpleDraweeView.getController().getAnimatable();

                if(animatable != null){
                    if(animatable.isRunning()){
                        animatable.stop();

                    }else{
                        animatable.start();
                    }
                }
            }
        }
    }

}
