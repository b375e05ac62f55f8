/*
 * One footprint entry for buying a gold bill: product, time, price, gram breakdown and amounts,
 * all read-only.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

/**
 * 提单足迹：买入提单
 */
public class FootMarkTbillBean extends AbsJavaBean {

    private String productName;
    private String addTime;
    private double goldPrice;//买入金价
    /**
     * The gram fields are stored separately; this class does no arithmetic linking totalGram,
     * beanGram, couponGram and payGram.
     */
    private double totalGram;//买入克重
    private double beanGram;//金豆抵扣克重
    private double couponGram;//券抵扣克重
    private double payGram;//实付克重
    /**
     * totalAmount and payAmount are also independent here, so any difference between them comes
     * from the data, not from this class.
     */
    private double totalAmount;//总价
    private double payAmount;//实付金额

    public String getProductName() {
        return productName;
    }

    public String getAddTime() {
        return addTime;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public double getBeanGram() {
        return beanGram;
    }

    public double getCouponGram() {
        return couponGram;
    }

    public double getPayGram() {
        return payGram;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
