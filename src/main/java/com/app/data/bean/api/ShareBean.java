/*
 * Carries what is shared: title, description, image and link. Setters return this, so calls chain,
 * e.g. new ShareBean().setTitle(t).setUrl(u).
 */
package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

/**
 * 分享内容：标题、描述、图片（网络图片或本地资源）和链接
 */
public class ShareBean extends AbsJavaBean {

    private String title;
    private String content;
    private String img;
    /**
     * No setter exists for imgResource here, so with its default 0 the rule above means img is
     * used.
     */
    private int imgResource;//本地图片资源，0 表示用img
    private String url;

    public String getTitle() {
        return title;
    }

    public ShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImg() {
        return img;
    }

    public ShareBean setImg(String img) {
        this.img = img;
        return this;
    }

    public int getImgResource() {
        return imgResource;
    }

    public String getUrl() {
        return url;
    }

    public ShareBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
