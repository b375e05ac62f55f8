/*
 * One product in the mall order confirmation: name, image, quantity and total amount as a string,
 * all read-only. No price is computed from num here.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

/**
 * 商城确认订单里的商品
 */
public class MallOrderGoodsBean extends AbsJavaBean {

    private String name;
    private String img;
    private int num;
    private String totalAmount;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
