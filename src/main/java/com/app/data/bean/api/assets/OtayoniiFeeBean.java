/*
 * Collects interest accrual settings, annual income, the current order time with its gram and coin
 * values, today's price and its update time, the daily min and max coin transfer, a grant type and
 * an Integer specification list. Every setter stores its argument unchecked and returns the bean,
 * so a response can be filled by chaining. Nothing here computes one field from another.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class OtayoniiFeeBean extends AbsJavaBean {
    //利息计提日天数
    private double interestAccrualDay;
    //利息计提时间
    private String interestAccrualTime;
    //到账时间
    private int awardToAccountDay;
    //利息计提日类型
    private int interestAccrualType;
    /**
     * A string time with no parsing, like interestAccrualTime and steadyCloseTime; unset it is
     * null.
     */
    private String interestAccrualIssueTime;
    //年化收益
    private double yearsIncome;
    //当期下单时间
    private String steadyCloseTime;
    //当期折金克重
    private double goldGram;
    //当期折金蝌蚪
    private int goldBeanNum;
    //今日价格
    private double goldprice;
    //价格更新时间
    private String timeGoldprice;
    //蝌蚪可转入最小值
    private int minConvertGoldBeanNumPerDay;
    //蝌蚪可转入最大值
    private int maxConvertGoldBeanNumPerDay;
    //利息计提停息天数
    private int interestAccrualStopDay;
    //计息类型
    private int grantType;
    /**
     * The list reference is stored and returned as is, so it is null until set and edits through
     * either reference are shared; elements are boxed Integers, so a null element throws when
     * unboxed to int.
     */
    private List<Integer> specificationList;


    public double getInterestAccrualDay() {
        return interestAccrualDay;
    }

    /**
     * interestAccrualDay is a double while interestAccrualStopDay and awardToAccountDay are ints,
     * so only this day count can carry a fraction such as 1.5.
     */
    public OtayoniiFeeBean setInterestAccrualDay(double interestAccrualDay) {
        this.interestAccrualDay = interestAccrualDay;
        return this;
    }

    public int getAwardToAccountDay() {
        return awardToAccountDay;
    }

    public OtayoniiFeeBean setAwardToAccountDay(int awardToAccountDay) {
        this.awardToAccountDay = awardToAccountDay;
        return this;
    }

    public String getTimeGoldprice() {
        return timeGoldprice;
    }

    public OtayoniiFeeBean setTimeGoldprice(String timeGoldprice) {
        this.timeGoldprice = timeGoldprice;
        return this;
    }

    public String getInterestAccrualTime() {
        return interestAccrualTime;
    }

    public OtayoniiFeeBean setInterestAccrualTime(String interestAccrualTime) {
        this.interestAccrualTime = interestAccrualTime;
        return this;
    }

    public double getGoldprice() {
        return goldprice;
    }

    /**
     * goldprice is a double held as the nearest binary fraction; its update time lives in
     * timeGoldprice and is not set by this method.
     */
    public OtayoniiFeeBean setGoldprice(double goldprice) {
        this.goldprice = goldprice;
        return this;
    }

    public int getInterestAccrualType() {
        return interestAccrualType;
    }

    public OtayoniiFeeBean setInterestAccrualType(int interestAccrualType) {
        this.interestAccrualType = interestAccrualType;
        return this;
    }

    public String getInterestAccrualIssueTime() {
        return interestAccrualIssueTime;
    }

    public OtayoniiFeeBean setInterestAccrualIssueTime(String interestAccrualIssueTime) {
        this.interestAccrualIssueTime = interestAccrualIssueTime;
        return this;
    }

    public int getGrantType() {
        return grantType;
    }

    public OtayoniiFeeBean setGrantType(int grantType) {
        this.grantType = grantType;
        return this;
    }

    public double getYearsIncome() {
        return yearsIncome;
    }

    /**
     * yearsIncome is stored as given with no scaling or rounding.
     */
    public OtayoniiFeeBean setYearsIncome(double yearsIncome) {
        this.yearsIncome = yearsIncome;
        return this;
    }

    public int getInterestAccrualStopDay() {
        return interestAccrualStopDay;
    }

    public OtayoniiFeeBean setInterestAccrualStopDay(int interestAccrualStopDay) {
        this.interestAccrualStopDay = interestAccrualStopDay;
        return this;
    }

    public String getSteadyCloseTime() {
        return steadyCloseTime;
    }

    public OtayoniiFeeBean setSteadyCloseTime(String steadyCloseTime) {
        this.steadyCloseTime = steadyCloseTime;
        return this;
    }

    public int getMinConvertGoldBeanNumPerDay() {
        return minConvertGoldBeanNumPerDay;
    }

    /**
     * Nothing keeps minConvertGoldBeanNumPerDay at or below maxConvertGoldBeanNumPerDay; with 100
     * and 50 both are stored, so any range check on an amount must handle that order itself.
     */
    public OtayoniiFeeBean setMinConvertGoldBeanNumPerDay(int minConvertGoldBeanNumPerDay) {
        this.minConvertGoldBeanNumPerDay = minConvertGoldBeanNumPerDay;
        return this;
    }

    public int getGoldBeanNum() {
        return goldBeanNum;
    }

    /**
     * goldBeanNum and goldGram are independent of goldprice here; setting the price leaves both
     * unchanged.
     */
    public OtayoniiFeeBean setGoldBeanNum(int goldBeanNum) {
        this.goldBeanNum = goldBeanNum;
        return this;
    }

    public double getGoldGram() {
        return goldGram;
    }

    public OtayoniiFeeBean setGoldGram(double goldGram) {
        this.goldGram = goldGram;
        return this;
    }

    public int getMaxConvertGoldBeanNumPerDay() {
        return maxConvertGoldBeanNumPerDay;
    }

    public OtayoniiFeeBean setMaxConvertGoldBeanNumPerDay(int maxConvertGoldBeanNumPerDay) {
        this.maxConvertGoldBeanNumPerDay = maxConvertGoldBeanNumPerDay;
        return this;
    }

    public List<Integer> getSpecificationList() {
        return specificationList;
    }

    public OtayoniiFeeBean setSpecificationList(List<Integer> specificationList) {
        this.specificationList = specificationList;
        return this;
    }
}
