/*
 * One goods line inside an order: title, spec, image, quantity and price string. Each field has a
 * getter and a setter, so a line can also be built by hand.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

/**
 * 订单里的商品行
 */
public class OrderItemGoodsBean extends AbsJavaBean {

    private String title;
    private String spec;//规格
    private String imgUrl;
    private int num;
    /**
     * price is a string and is not multiplied by num here, so any line total is left to the
     * caller.
     */
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
