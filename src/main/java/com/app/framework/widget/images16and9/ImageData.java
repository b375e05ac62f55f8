/*
 * Serializable holder for one image URL, set in the constructor and only read afterwards.
 */
package com.app.framework.widget.images16and9;

import java.io.Serializable;

/**
 * 一张图片
 */
public class ImageData implements Serializable {

    private String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
