/*
 * Holds the order id returned when a recharge order is created, read-only.
 */
package com.app.data.bean.api.pay;

import com.app.framework.data.AbsJavaBean;

/**
 * 充值下单结果
 */
public class PayRechargeBean extends AbsJavaBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
