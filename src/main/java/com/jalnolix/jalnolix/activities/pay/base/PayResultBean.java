package com.jalnolix.jalnolix.activities.pay.base;

/**
 * 发起支付（/pay/payment/initiate）返回的数据：融宝 H5 支付用 payData，支付宝用 sign（订单串）
 */
public class PayResultBean {

    private String payData;
    private String sign;

    public String getPayData() {
        return payData;
    }

    public String getSign() {
        return sign;
    }
}
