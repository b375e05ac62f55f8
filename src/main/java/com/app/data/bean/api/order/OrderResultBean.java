/*
 * Holds the order number returned after placing an order, read-only.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

/**
 * 下单结果
 */
public class OrderResultBean extends AbsJavaBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
