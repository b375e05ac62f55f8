package com.jalnolix.jalnolix.activities.pay.base;

import java.io.Serializable;

/**
 * 收银台入参：订单号与订单类型（1 金饰订单，2 黄金订单），经 Intent 的 "Data" 传给 CommonPayActivity
 */
public class PayIntentBean implements Serializable {

    /**
     * 订单号
     */
    private String ids;
    /**
     * 订单类型
     */
    private int type;

    public PayIntentBean(String ids, int type) {
        this.ids = ids;
        this.type = type;
    }

    public String getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }
}
