/*
 * Holds four money values of a bill calculation as doubles, each with a getter and a setter that
 * returns this, so calls chain as in new BillCalculationBean().setTotalAmount(10).setFee(1);
 * nothing here computes one value from another.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillCalculationBean extends AbsJavaBean {

    private double totalAmount;
    private double couponAmount;
    private double fee;
    /**
     * actualAmount is stored as given, not derived from the other three: totalAmount 10,
     * couponAmount 2 and fee 1 still leave it 0.0 until set.
     */
    private double actualAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public BillCalculationBean setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public BillCalculationBean setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public double getFee() {
        return fee;
    }

    public BillCalculationBean setFee(double fee) {
        this.fee = fee;
        return this;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public BillCalculationBean setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }
}
