/*
 * Result of a purchase status check, with the order number and card details. Only status and
 * productType have setters; the order, card and limit fields are read-only here.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 立减金购买状态（status 0 购买成功），未成功时带银行卡信息
 */
public class BillPayStatusBean extends AbsJavaBean {

    /**
     * Compare with 0 for success; any other value means the purchase did not succeed and the card
     * fields apply.
     */
    private int status;
    private int productType;//产品类型，9 立减金
    private String orderNo;//订单号
    private String bankName;
    private String cardNo;//卡号
    private String img;//银行图标
    /**
     * Limits are BigDecimal, so amounts keep exact decimal places; they are null when never set.
     */
    private BigDecimal amountOnce;//单笔限额
    private BigDecimal amountMonth;//单月限额

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getImg() {
        return img;
    }

    public BigDecimal getAmountOnce() {
        return amountOnce;
    }

    public BigDecimal getAmountMonth() {
        return amountMonth;
    }
}
