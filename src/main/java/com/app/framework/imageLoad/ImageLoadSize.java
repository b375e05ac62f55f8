package com.app.framework.imageLoad;

/**
 * 七牛图片的缩放尺寸：big 2.0倍、self 1.0倍、high 0.8倍、middle 0.5倍、small 0.1倍
 */
public enum ImageLoadSize {
    big, self, high, middle, small
}
