/*
 * Payment order status with an error code and message. status is a string, so compare it with "2",
 * not the number 2, for success.
 */
package com.app.data.bean.api.pay;

import com.app.framework.data.AbsJavaBean;

/**
 * 支付订单状态："1" 处理中 "2" 成功 "3" 失败
 */
public class OrderStatusBean extends AbsJavaBean {

    private String status;
    private String errorcode;
    private String errorMsg;

    public String getStatus() {
        return status;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
