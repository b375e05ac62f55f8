/*
 * Holds quantities and amounts for two kinds of reward, interest tickets and coupons, each with a
 * getter and a setter that returns this. Quantities are ints and amounts are doubles. Nothing ties
 * an amount to its quantity, so a quantity of 0 can sit beside a non-zero amount if it was set
 * that way.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class CouponRewardBean extends AbsJavaBean {

    private int interestQuantity;
    private int couponQuantity;
    private double couponAmount;
    private double interestAmount;

    public int getInterestQuantity() {
        return interestQuantity;
    }

    public CouponRewardBean setInterestQuantity(int interestQuantity) {
        this.interestQuantity = interestQuantity;
        return this;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public CouponRewardBean setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public int getCouponQuantity() {
        return couponQuantity;
    }

    public CouponRewardBean setCouponQuantity(int couponQuantity) {
        this.couponQuantity = couponQuantity;
        return this;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public CouponRewardBean setInterestAmount(double interestAmount) {
        this.interestAmount = interestAmount;
        return this;
    }
}
