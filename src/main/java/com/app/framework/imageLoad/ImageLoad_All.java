/*
 * Loads remote and local images into Fresco SimpleDraweeView instances. The loadImage_* methods
 * that take a view first install a local placeholder through ImageLoadRes, then rewrite the URL
 * through ImageLoadUrl for the requested ImageLoadSize, then attach a controller whose
 * ImageRequest decodes at a bounded size. The short helpers only choose the default code and size
 * and, for banners, the decode bounds. The setImageHeight, fitImageHeight and loadFile methods
 * instead attach a listener that changes the view's layout params once the final image is set, so
 * the view's size follows the decoded image or fixed values.
 */
package com.app.framework.imageLoad;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.app.framework.utils.phone.PhoneInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * The class holds no fields; each method works only on the view passed to it, so every call stands
 * alone.
 */
public class ImageLoad_All {


    /**
     * desc:配置图片加载
     * @param url         图片地址
     * @param imageSize   获取图片尺寸
     * @param listener
     */
    public void loadImage_all(String url, ImageLoadSize imageSize, BaseControllerListener listener) {

        //获取图片尺寸
        String urlImage = ImageLoadUrl.getImageUrl(url, imageSize);

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(urlImage))//url使用fresco自己机制来处理
                .setTapToRetryEnabled(true)//设置点击重试
                .setControllerListener(listener)
                .build();
    }

    /**
     * desc:配置图片加载和设置默认
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     * @param imageSize   获取图片尺寸
     * @param listener
     */
    public void loadImage_all(String url, final SimpleDraweeView simpleDraweeView, int defaultImg, ImageLoadSize imageSize, BaseControllerListener listener) {

        // 设置图片加载时候的本地default,Error图片
        ImageLoadRes.initDefault(simpleDraweeView, defaultImg);

        //获取图片尺寸
        String urlImage = ImageLoadUrl.getImageUrl(url, imageSize);

        // ResizeOptions makes the pipeline decode at about 155 x 155 pixels whatever the view's
        // size, which cuts memory use. The URL has already been rewritten for the chosen size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlImage))
                /* - 改变图片大小让滑动更流畅
                - and decode it to an appropriate size */
                .setResizeOptions(new ResizeOptions(155, 155))
                .build();

        // setOldController hands over the view's current controller so Fresco can reuse it instead
        // of allocating a new one, which matters when views are recycled in lists.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                // 设置跟上面uri相同的图片请求
                .setImageRequest(request)
                // 点击重试
                .setTapToRetryEnabled(true)
                .setOldController(simpleDraweeView.getController());


        // A null listener is accepted here; the convenience overloads pass null.
        controller.setControllerListener(listener);
        // The placeholder set earlier shows in the view until this controller delivers an image.
        simpleDraweeView.setController(controller.build());
    }

    /**
     * desc:配置图片加载和设置默认
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     * @param imageSize   获取图片尺寸
     * @param reqWidth
     * @param heightWidth
     * @param listener
     */
    public void loadImage_all(String url, final SimpleDraweeView simpleDraweeView, int defaultImg, ImageLoadSize imageSize, int reqWidth, int heightWidth, BaseControllerListener listener) {

        // 设置图片加载时候的本地default,Error图片
        ImageLoadRes.initDefault(simpleDraweeView, defaultImg);

        //获取图片尺寸
        String urlImage = ImageLoadUrl.getImageUrl(url, imageSize);

        // The decode bounds come from the caller, in pixels, instead of the fixed 155 x 155 used
        // in the overload above.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlImage))
                /* - 改变图片大小让滑动更流畅
                - and decode it to an appropriate size */
                .setResizeOptions(new ResizeOptions(reqWidth, heightWidth))
                .build();

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                // 设置跟上面uri相同的图片请求
                .setImageRequest(request)
                // 点击重试
                .setTapToRetryEnabled(true)
                .setOldController(simpleDraweeView.getController());


        controller.setControllerListener(listener);
        simpleDraweeView.setController(controller.build());
    }

    /**
     * desc:配置图片加载(默认middle图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     */
    public void loadImage_all(String url, SimpleDraweeView simpleDraweeView, int defaultImg) {

        // Uses the middle size and no listener. defaultImg follows ImageLoadRes.getResId: a
        // positive value is a resource id.
        loadImage_all(url, simpleDraweeView, defaultImg, ImageLoadSize.middle, null);
    }

    /**
     * desc:配置图片Banner加载(small图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     * @param reqWidth
     * @param heightWidth
     */
    public void loadImage_banner(String url, SimpleDraweeView simpleDraweeView, int defaultImg, int reqWidth, int heightWidth) {

        // Banner images request the small URL variant but decode to the caller's width and height.
        loadImage_all(url, simpleDraweeView, defaultImg, ImageLoadSize.small, reqWidth, heightWidth, null);
    }

    /**
     * desc:配置图片加载(默认small图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     */
    public void loadImage_all_small(String url, SimpleDraweeView simpleDraweeView, int defaultImg) {

        loadImage_all(url, simpleDraweeView, defaultImg, ImageLoadSize.small, null);
    }

    /**
     * desc:配置图片加载(默认图片,middle图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     */
    public void loadImage_pic(String url, SimpleDraweeView simpleDraweeView) {

        // -1 makes ImageLoadRes.getResId choose the generic picture default; any negative code
        // does the same.
        loadImage_all(url, simpleDraweeView, -1);
    }

    /**
     * desc:配置图片加载(默认图片,small图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     */
    public void loadImage_pic_small(String url, SimpleDraweeView simpleDraweeView) {

        loadImage_all_small(url, simpleDraweeView, -1);
    }

    /**
     * desc:配置图片加载(middle图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     */
    public void loadImage_pic(String url, SimpleDraweeView simpleDraweeView, int defaultImg) {

        loadImage_all(url, simpleDraweeView, defaultImg);
    }

    /**
     * desc:配置头像加载(默认头像,middle图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     */
    public void loadImage_head(String url, SimpleDraweeView simpleDraweeView) {

        // 0 makes ImageLoadRes.getResId choose the head default image.
        loadImage_all(url, simpleDraweeView, 0);
    }

    /**
     * desc:配置头像加载(middle图片大小)
     * @param url         图片地址
     * @param simpleDraweeView
     * @param defaultImg  默认图片
     */
    public void loadImage_head(String url, SimpleDraweeView simpleDraweeView, int defaultImg) {

        loadImage_all(url, simpleDraweeView, defaultImg);
    }

    /**
     * desc:回调-根据原图高宽比例给simpleDraweeView设置高宽(宽为屏幕宽度)
     * @param url
     * @param simpleDraweeView
     */
    public void setImageHeight(String url, SimpleDraweeView simpleDraweeView) {

        // Uses the screen width recorded by PhoneInfo as the target width.
        setImageHeight(url, simpleDraweeView, PhoneInfo.getInstance().mIntWidth);
    }

    /**
     * desc:回调-根据原图高宽比例给simpleDraweeView设置高宽
     * @param url
     * @param simpleDraweeView
     * @param reqWidth
     */
    public void setImageHeight(String url, final SimpleDraweeView simpleDraweeView, final int reqWidth) {

        if (TextUtils.isEmpty(url))
            return;

        // The layout params are captured now and changed later in the callback, so the view must
        // already have params when the image arrives.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // A null ImageInfo leaves the view's size unchanged.
                if (imageInfo == null) {
                    return;
                }
                int sourceImageHeight = imageInfo.getHeight();
                int sourceImageWidth = imageInfo.getWidth();
                // The height keeps the source aspect ratio, and the float division avoids
                // truncating too early. Example: an 800 x 600 source with reqWidth 1080 gives 600
                // * 1080 / 800 = 810.
                int reqHeight = (int) ((sourceImageHeight * reqWidth) / (float) sourceImageWidth);

                //根据原图高宽比例给simpleDraweeView设置高宽
                layoutParams.width = reqWidth;
                layoutParams.height = reqHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failure only prints the stack trace; the layout params stay as they were.
                throwable.printStackTrace();
            }
        };

        //设置simpleDraweeView
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(reqWidth, 155))
                .build();

        // The decode bounds are reqWidth by 155 pixels, but the view's final size comes from the
        // listener. This path sets no placeholder and no old controller.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request);

        simpleDraweeView.setController(controller
                .setControllerListener(listener)
                .build());
    }

    /**
     * desc:回调-按给定高度和原图高宽比例给simpleDraweeView设置宽
     * @param url
     * @param simpleDraweeView
     * @param reqWidth
     * @param original_reqHeight
     */
    public void fitImageHeight(String url, final SimpleDraweeView simpleDraweeView, int reqWidth, final int original_reqHeight) {

        if (TextUtils.isEmpty(url))
            return;

        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int sourceImageHeight = imageInfo.getHeight();
                int sourceImageWidth = imageInfo.getWidth();
                int reqHeight = original_reqHeight;
                // The width follows the source aspect ratio for a fixed height. Example: an 800 x
                // 600 source with original_reqHeight 300 gives 800 * 300 / 600 = 400.
                int reqWidth = (int) ((sourceImageWidth * reqHeight) / (float) sourceImageHeight);

                //根据原图高宽比例给simpleDraweeView设置高宽
                layoutParams.height = reqHeight;
                layoutParams.width = reqWidth;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        //设置simpleDraweeView
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(reqWidth, original_reqHeight))
                .build();

        // reqWidth only bounds the decode; the width applied to the view is recomputed from the
        // source ratio in the callback.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request);

        simpleDraweeView.setController(controller
                .setControllerListener(listener)
                .build());
    }

    /**
     * desc:宽设为imageWidth,高取原图高度
     * @param url
     * @param simpleDraweeView
     * @param imageWidth
     * @param SizeUrl
     */
    public void setImageHeight(String url, final SimpleDraweeView simpleDraweeView, final int imageWidth, String SizeUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener listene = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                // The width is the caller's value, while the height is the decoded image's own
                // pixel height, so the view's aspect ratio need not match the image.
                int imageHeight = imageInfo.getHeight();
                imageInfo.getWidth();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // This path loads the URL with no resize request, so the reported height is that of the
        // full decoded image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listene)
                .setUri(Uri.parse(url))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * desc:图片加载完成后设置固定的宽,高
     * @param url
     * @param simpleDraweeView
     * @param imageWidth
     * @param imageHeight
     */
    public void setImageHeight(String url, final SimpleDraweeView simpleDraweeView, final int imageWidth, final int imageHeight) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                imageInfo.getHeight();
                imageInfo.getWidth();
                // The decoded size is ignored: the view gets the caller's width and height
                // whenever a non-null final image is set.
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Loads a local file into the view and sets the view to reqWidth by reqHeight once a final
     * image is shown.
     */
    public static void loadFile(final SimpleDraweeView draweeView, String path, final int reqWidth, final int reqHeight) {

        if (TextUtils.isEmpty(path))
            return;

        // Builds a file-scheme URI from the raw path so the request goes through the local-file
        // pipeline.
        Uri uri = (new Uri.Builder()).scheme("file").path(path).build();
        // Auto-rotate applies the file's orientation metadata, and local thumbnail previews let a
        // small preview show before the full decode finishes.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController());

        // This listener ignores the decoded size and applies the requested dimensions.
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                layoutParams.width = reqWidth;
                layoutParams.height = reqHeight;
                // The params are changed in place, so requestLayout is needed for the new size to
                // take effect.
                draweeView.requestLayout();
            }
        });
        draweeView.setController(controller.build());
    }
}
