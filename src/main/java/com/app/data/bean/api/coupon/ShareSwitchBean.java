/*
 * Holds the share settings: an int status plus the title, remark, image remark and image of the
 * share content. Every setter returns this, so the settings can be filled in one chain, and each
 * String field stays null until set.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 分享详情，开关
 */
public class ShareSwitchBean extends AbsJavaBean {
    /**
     * status is an int rather than a boolean. This class gives no meaning or range to its values,
     * and it reads 0 when unset.
     */
    private int status;
    private String shareTitle;
    private String shareRemark;
    private String shareImgRemark;
    /**
     * shareImg is a String returned exactly as set, and no check of its form is made here.
     */
    private String shareImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public ShareSwitchBean setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public ShareSwitchBean setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
        return this;
    }

    public String getShareImgRemark() {
        return shareImgRemark;
    }

    public ShareSwitchBean setShareImgRemark(String shareImgRemark) {
        this.shareImgRemark = shareImgRemark;
        return this;
    }

    public String getShareImg() {
        return shareImg;
    }

    public ShareSwitchBean setShareImg(String shareImg) {
        this.shareImg = shareImg;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public ShareSwitchBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
