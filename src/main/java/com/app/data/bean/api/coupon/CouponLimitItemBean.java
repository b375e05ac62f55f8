/*
 * Holds one row of a CouponLimitBean data list as plain fields with getters and setters that
 * return this. No field is derived from another.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class CouponLimitItemBean extends AbsJavaBean {
    /**
     * firstAmountType and discountAmountType sit beside firstAmount and discountAmount, but their
     * codes are not interpreted anywhere in this class, and a value that was never set reads as 0.
     */
    private int firstAmountType;
    private int discountAmountType;
    private double discountAmount;
    private double firstAmount;
    /**
     * limit and privilegeLimit are both doubles with no check that one is smaller than the other,
     * so any pair of values can be set.
     */
    private double limit;//晋级克重
    private double privilegeLimit;//享受优惠克重
    /**
     * Kept as a String rather than a number, so it is not parsed here, and a caller that needs a
     * day count must convert it.
     */
    private String leaseDay;//期限

    public int getFirstAmountType() {
        return firstAmountType;
    }

    public CouponLimitItemBean setFirstAmountType(int firstAmountType) {
        this.firstAmountType = firstAmountType;
        return this;
    }

    public int getDiscountAmountType() {
        return discountAmountType;
    }

    public CouponLimitItemBean setDiscountAmountType(int discountAmountType) {
        this.discountAmountType = discountAmountType;
        return this;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public CouponLimitItemBean setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public double getFirstAmount() {
        return firstAmount;
    }

    public CouponLimitItemBean setFirstAmount(double firstAmount) {
        this.firstAmount = firstAmount;
        return this;
    }

    public double getLimit() {
        return limit;
    }

    public CouponLimitItemBean setLimit(double limit) {
        this.limit = limit;
        return this;
    }

    public double getPrivilegeLimit() {
        return privilegeLimit;
    }

    public CouponLimitItemBean setPrivilegeLimit(double privilegeLimit) {
        this.privilegeLimit = privilegeLimit;
        return this;
    }

    public String getLeaseDay() {
        return leaseDay;
    }

    public CouponLimitItemBean setLeaseDay(String leaseDay) {
        this.leaseDay = leaseDay;
        return this;
    }
}
