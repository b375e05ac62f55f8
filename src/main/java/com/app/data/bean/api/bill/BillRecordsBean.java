/*
 * Holds one record with its add time, gold price, mobile and total gram, stored and returned
 * without checks.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillRecordsBean extends AbsJavaBean {

    private String addTime;
    private double goldPrice;
    private String mobile;
    /**
     * Held as an int, so only whole numbers can be stored here.
     */
    private int totalGram;

    public double getGoldPrice() {
        return goldPrice;
    }

    /**
     * Returns void rather than this, so unlike the other setters in this class it cannot be used
     * in a chain.
     */
    public void setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public BillRecordsBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public BillRecordsBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public int getTotalGram() {
        return totalGram;
    }

    public BillRecordsBean setTotalGram(int totalGram) {
        this.totalGram = totalGram;
        return this;
    }
}
