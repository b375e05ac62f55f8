/*
 * Describes one unpaid order row as plain fields with getters and chaining setters, and is the
 * element type of BillUnPaidBean's data list. No method derives or validates anything, so
 * payAmount and totalGram are not computed from portion.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillUnPaidItemBean extends AbsBean {
    private String orderNO;
    private String productName;
    private String imgUrl;
    /**
     * portion and seconds are ints, so fractional values cannot be stored here and a value that
     * was never set reads as 0.
     */
    private int portion;
    private double totalGram;
    private double payAmount;
    /**
     * Only stored; no method here changes it over time, so it keeps whatever value was last set.
     */
    private int seconds;

    public String getOrderNO() {
        return orderNO;
    }

    public BillUnPaidItemBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public BillUnPaidItemBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BillUnPaidItemBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public int getPortion() {
        return portion;
    }

    public BillUnPaidItemBean setPortion(int portion) {
        this.portion = portion;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillUnPaidItemBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public BillUnPaidItemBean setPayAmount(double payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public int getSeconds() {
        return seconds;
    }

    public BillUnPaidItemBean setSeconds(int seconds) {
        this.seconds = seconds;
        return this;
    }
}
