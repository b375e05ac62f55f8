/*
 * Carries summary figures for a bill centre: sold, extracted and total grams, a bill count and
 * rewards. The three gram setters return this for chaining, but setBills and setRewards return
 * void, so a chain must end before them.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillCenterInfo extends AbsJavaBean {

    /**
     * soldGram and extractedGram are ints while totalGram is a double, so fractions survive only
     * in the total; nothing here keeps totalGram equal to their sum.
     */
    private int soldGram;
    private int extractedGram;
    private double totalGram;
    private int bills;
    private double rewards;

    public int getSoldGram() {
        return soldGram;
    }

    public BillCenterInfo setSoldGram(int soldGram) {
        this.soldGram = soldGram;
        return this;
    }

    public int getExtractedGram() {
        return extractedGram;
    }

    public BillCenterInfo setExtractedGram(int extractedGram) {
        this.extractedGram = extractedGram;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillCenterInfo setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getBills() {
        return bills;
    }

    public void setBills(int bills) {
        this.bills = bills;
    }

    public double getRewards() {
        return rewards;
    }

    public void setRewards(double rewards) {
        this.rewards = rewards;
    }
}
