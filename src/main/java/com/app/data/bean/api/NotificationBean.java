/*
 * Carries one notification's title, content, logo url and jump target, and each setter returns
 * this so a bean can be filled in a single chain of calls.
 */
package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

public class NotificationBean extends AbsJavaBean {
    /**
     * Any int is accepted and nothing here ties it to skipUrl; an unset bean reads 0.
     */
    private int skipType;
    /**
     * The string fields stay null until set, and no setter trims or checks them.
     */
    private String title;
    private String content;
    private String skipUrl;
    private String logoUrl;

    public int getSkipType() {
        return skipType;
    }

    public NotificationBean setSkipType(int skipType) {
        this.skipType = skipType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotificationBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public NotificationBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public NotificationBean setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
        return this;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public NotificationBean setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }
}
