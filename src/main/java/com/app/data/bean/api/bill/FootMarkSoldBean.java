/*
 * One footprint entry for selling gold: times, sell price, fee, coupon deduction and credited
 * amount, all read-only.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

/**
 * 提单足迹：卖金
 */
public class FootMarkSoldBean extends AbsJavaBean {

    private String addTime;
    private String successTime;
    private double goldPrice;//卖出金价
    private double fee;//手续费
    private double couponAmount;//券抵扣
    /**
     * totalAmount is not computed from fee or couponAmount in this class; it holds whatever value
     * was set.
     */
    private double totalAmount;//到账金额

    public String getAddTime() {
        return addTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public double getFee() {
        return fee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
