/*
 * Holds the data for a guide popup: where the highlighted control sits on screen, plus the guide
 * text and link. A single position is kept in mWidth and mHeight, while locations can carry
 * several {x, y} pairs. Every field is a plain get/set with no checks.
 */
package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 新手引导弹窗的数据：要高亮的控件在屏幕上的位置，以及引导的文字和链接
 */
public class ScreenLocationBean extends AbsJavaBean {

    private int mWidth;//控件左边的x
    private int mHeight;//控件顶部的y（已减去状态栏高度）
    private List<int[]> locations;//多个控件的位置 {x, y}
    private String title;
    private String subTitle;
    private String url;

    /**
     * The accessors keep the m prefix in their names (getmWidth, setmHeight), so callers must use
     * those exact names.
     */
    public int getmWidth() {
        return mWidth;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public List<int[]> getLocations() {
        return locations;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getLocations.
     */
    public void setLocations(List<int[]> locations) {
        this.locations = locations;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
