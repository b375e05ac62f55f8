/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): a shared web page.
 * Nothing leaves the machine.
 */
package com.umeng.socialize.media;

/**
 * 分享的网页：链接、标题、描述、缩略图
 */
public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    @Override
    public String toString() {
        return mTitle + " | " + mDescription + " | " + mUrl + " | " + mThumb;
    }
}
