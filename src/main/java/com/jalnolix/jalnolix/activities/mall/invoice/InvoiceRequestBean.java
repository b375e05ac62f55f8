/*
 * Holds the single id returned when an invoice title is saved, as a nullable Integer with a getter
 * and setter.
 */
package com.jalnolix.jalnolix.activities.mall.invoice;

/**
 * 保存发票抬头返回的数据
 */
public class InvoiceRequestBean {

    /**
     * 服务器保存后的发票抬头id，没有返回时为null
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
