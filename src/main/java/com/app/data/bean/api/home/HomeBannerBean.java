/*
 * Describes one banner: title, image link, jump link, sort value and time strings, each stored as
 * given, with setters that return this bean for chaining.
 */
package com.app.data.bean.api.home;

import com.app.framework.data.AbsJavaBean;

public class HomeBannerBean extends AbsJavaBean {
    private String addTimeString;
    private String modifyTimeString;
    private String title;
    /**
     * The image link and the jump link below are separate fields, and their getters return them as
     * stored, with no checks.
     */
    private String imgUrl;
    /**
     * 跳转链接
     */
    private String url;
    /**
     * A plain int that reads 0 when never set; nothing in this class sorts by it, so ordering is
     * left to the caller.
     */
    private int sort;
    /**
     * Kept as text only, and nothing here parses it or compares it with the other time strings.
     */
    private String startTimeString;

    public String getAddTimeString() {
        return addTimeString;
    }

    public HomeBannerBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public HomeBannerBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HomeBannerBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public HomeBannerBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public HomeBannerBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getSort() {
        return sort;
    }

    public HomeBannerBean setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public HomeBannerBean setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
        return this;
    }
}
