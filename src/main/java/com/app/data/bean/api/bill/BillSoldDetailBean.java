/*
 * Holds the detail of one sold bill as plain fields, with a getter and a chaining setter for each
 * of its fourteen fields. No method computes, checks or converts a value. Each setter returns the
 * same instance, so a record can be filled in one expression such as new
 * BillSoldDetailBean().setOrderNO(n).setFee(f). Prices, amounts and gram weights are doubles, the
 * three time values are kept as Strings exactly as given, and the type extends AbsBean.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillSoldDetailBean extends AbsBean {
    private String tbillNO;
    private String orderNO;
    /**
     * This time value, like addTime and successTime, is a plain String, so its format is never
     * checked here and a caller that compares or orders times must parse them itself.
     */
    private String tbillTime;
    private double goldPrice;
    private double totalAmount;
    private double fee;
    private double couponAmount;
    /**
     * Stored exactly as given; the class never derives it from totalAmount, fee or couponAmount,
     * so each of these must be set on its own.
     */
    private double actualAmount;
    private String addTime;
    private String successTime;
    /**
     * A primitive int, so an instance on which setIndex was never called reports 0.
     */
    private int index;
    private double totalGram;
    /**
     * Declared as Object, so getCouponId returns whatever was stored and a caller must check or
     * cast it before use; a coupon id that was never set reads as null.
     */
    private Object couponId;
    private String source;

    public String getTbillNO() {
        return tbillNO;
    }

    public BillSoldDetailBean setTbillNO(String tbillNO) {
        this.tbillNO = tbillNO;
        return this;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public BillSoldDetailBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public BillSoldDetailBean setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public BillSoldDetailBean setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public double getFee() {
        return fee;
    }

    public BillSoldDetailBean setFee(double fee) {
        this.fee = fee;
        return this;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public BillSoldDetailBean setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public BillSoldDetailBean setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public BillSoldDetailBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public BillSoldDetailBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public BillSoldDetailBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillSoldDetailBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public Object getCouponId() {
        return couponId;
    }

    public BillSoldDetailBean setCouponId(Object couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getTbillTime() {
        return tbillTime;
    }

    public BillSoldDetailBean setTbillTime(String tbillTime) {
        this.tbillTime = tbillTime;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillSoldDetailBean setSource(String source) {
        this.source = source;
        return this;
    }
}
