/*
 * Carries fee and limit settings as plain fields: withdrawal counts and fee, daily buy and sell
 * gram caps, a fee flag and fee method, a discount, amounts before and after, a period and a
 * completion time string. Each setter stores its argument and returns this bean, so several values
 * can be set in one chained expression. No method computes a fee from the others; any such rule
 * lives with the caller.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

public class FeeBean extends AbsJavaBean {

    private int withdrawNum;
    /**
     * Held as a double, so sums and comparisons on it follow binary floating-point rounding,
     * unlike the BigDecimal amounts in the investment records.
     */
    private double withdrawFee;
    /**
     * Both daily caps are whole-number ints; if the source never sets one, it reads 0.
     */
    private int sellMaxGramPerDay;
    private int buyMaxGramPerDay;
    private int isFee;
    private double minAmount;
    private int beforeNum;
    private int feeWay;
    private double discount;
    /**
     * Stored as raw text with no parsing, so its format is whatever the setter was given; it stays
     * null until set.
     */
    private String doneTime;
    private double afterAmount;
    private double beforeAmount;
    private int feePeriod;

    public int getWithdrawNum() {
        return withdrawNum;
    }

    public FeeBean setWithdrawNum(int withdrawNum) {
        this.withdrawNum = withdrawNum;
        return this;
    }

    public double getWithdrawFee() {
        return withdrawFee;
    }

    public FeeBean setWithdrawFee(double withdrawFee) {
        this.withdrawFee = withdrawFee;
        return this;
    }

    public int getSellMaxGramPerDay() {
        return sellMaxGramPerDay;
    }

    public FeeBean setSellMaxGramPerDay(int sellMaxGramPerDay) {
        this.sellMaxGramPerDay = sellMaxGramPerDay;
        return this;
    }

    public int getBuyMaxGramPerDay() {
        return buyMaxGramPerDay;
    }

    public FeeBean setBuyMaxGramPerDay(int buyMaxGramPerDay) {
        this.buyMaxGramPerDay = buyMaxGramPerDay;
        return this;
    }

    //1:允许限制；0:不允许限制
    public int getIsFee() {
        return isFee;
    }

    public FeeBean setIsFee(int isFee) {
        this.isFee = isFee;
        return this;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public FeeBean setMinAmount(double minAmount) {
        this.minAmount = minAmount;
        return this;
    }

    //当天提现次数
    public int getBeforeNum() {
        return beforeNum;
    }

    public FeeBean setBeforeNum(int beforeNum) {
        this.beforeNum = beforeNum;
        return this;
    }

    //计费方式 1固定手续费 : 2按比例收取
    public int getFeeWay() {
        return feeWay;
    }

    public FeeBean setFeeWay(int feeWay) {
        this.feeWay = feeWay;
        return this;
    }

    public double getDiscount() {
        return discount;
    }

    public FeeBean setDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    public String getDoneTime() {
        return doneTime;
    }

    public FeeBean setDoneTime(String doneTime) {
        this.doneTime = doneTime;
        return this;
    }

    public double getAfterAmount() {
        return afterAmount;
    }

    public FeeBean setAfterAmount(double afterAmount) {
        this.afterAmount = afterAmount;
        return this;
    }

    public double getBeforeAmount() {
        return beforeAmount;
    }

    public FeeBean setBeforeAmount(double beforeAmount) {
        this.beforeAmount = beforeAmount;
        return this;
    }

    public int getFeePeriod() {
        return feePeriod;
    }

    public FeeBean setFeePeriod(int feePeriod) {
        this.feePeriod = feePeriod;
        return this;
    }

}
