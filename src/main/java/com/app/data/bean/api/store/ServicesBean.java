/*
 * Describes one service offered by a shop: the shop's id, a title and its content text. Each
 * setter returns this, so a bean can be filled in one chained expression.
 */
package com.app.data.bean.api.store;

import com.app.framework.data.AbsBean;

/**
 * 销售商提供的服务
 */
public class ServicesBean extends AbsBean {
    private int shopId;
    private String title;
    private String content;

    public int getShopId() {
        return shopId;
    }

    public ServicesBean setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ServicesBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ServicesBean setContent(String content) {
        this.content = content;
        return this;
    }
}
