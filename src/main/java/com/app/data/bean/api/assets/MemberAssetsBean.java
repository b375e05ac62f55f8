/*
 * Holds a member's asset summary as primitive doubles and ints, so every field reads 0 until set
 * and none can be null; setters return the bean for chaining.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class MemberAssetsBean extends AbsJavaBean {
    //总金额
    private double totalAmount;
    //可用金额
    private double usableAmount;
    //冻结金币
    private int freezeBean;
    //冻结金额
    private double freezeAmount;
    //总克重
    private double totalGram;
    //昨日收益克重
    private double yestodayGram;
    //总金币
    private int totalBean;

    /**
     * Amounts are binary doubles, so 0.1 is held as its nearest binary fraction and 0.1 + 0.2
     * gives 0.30000000000000004; round before display.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public MemberAssetsBean setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public int getFreezeBean() {
        return freezeBean;
    }

    /**
     * freezeBean and totalBean are int counts apart from the double amounts, and nothing keeps
     * freezeBean at or below totalBean.
     */
    public MemberAssetsBean setFreezeBean(int freezeBean) {
        this.freezeBean = freezeBean;
        return this;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public MemberAssetsBean setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
        return this;
    }

    public double getYestodayGram() {
        return yestodayGram;
    }

    /**
     * yestodayGram is kept independent of totalGram; setting one does not touch the other.
     */
    public MemberAssetsBean setYestodayGram(double yestodayGram) {
        this.yestodayGram = yestodayGram;
        return this;
    }

    public double getUsableAmount() {
        return usableAmount;
    }

    public MemberAssetsBean setUsableAmount(double usableAmount) {
        this.usableAmount = usableAmount;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public MemberAssetsBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getTotalBean() {
        return totalBean;
    }

    public MemberAssetsBean setTotalBean(int totalBean) {
        this.totalBean = totalBean;
        return this;
    }
}
