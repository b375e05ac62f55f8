/*
 * Carries the claim result as an int show value and a url. Each value has a setter that returns
 * this for chaining.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 领取金豆接口
 */
public class MiningBean extends AbsJavaBean {
    /**
     * show is an int rather than a boolean, and nothing here limits its values.
     */
    private int show;
    private String url;

    public int getShow() {
        return show;
    }

    public MiningBean setShow(int show) {
        this.show = show;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public MiningBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
