/*
 * Holds the order number produced by a leaseback; the getter is spelled getOrderNO.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

/**
 * 回租结果：回租生成的订单号
 */
public class LeaseBackNumberBean extends AbsJavaBean {

    private String orderNO;

    public String getOrderNO() {
        return orderNO;
    }
}
