/*
 * Holds a member's gold account snapshot: ids, add and modify times, BigDecimal amounts split into
 * principal, interest, frozen and transfer parts, the member's name and mobile, and an int coin
 * total. Each setter stores its argument as given and returns the bean, so values can be chained.
 * Nothing here derives one amount from another or checks that the parts add up.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class GoldAssetsBean extends AbsJavaBean {
    /**
     * Both time fields are plain strings with no parsing; unset they are null.
     */
    private String addTimeString;
    private String modifyTimeString;
    /**
     * orderId and memberId are opaque strings, and nothing ties memberId to memberName or
     * memberMobile.
     */
    private String orderId;
    private String memberId;
    //总金额
    private BigDecimal totalAmount;
    //可用金额
    private BigDecimal usableAmount;
    //本金金额
    private BigDecimal principalAmount;
    //本金资产现价
    private BigDecimal principalNowAmount;
    //本金资产历史价值
    private BigDecimal principalHistoryAmount;
    //本金资产历史收益金额
    private BigDecimal principalHistoryTotalAmount;
    //利息金额
    private BigDecimal interestAmount;
    //利息资产现价
    private BigDecimal interestNowAmount;
    //利息资产历史收益
    private BigDecimal interestHistoryAmount;
    //利息资产历史购买收益总和
    private BigDecimal interestHistoryTotalAmount;
    //昨日收益
    private BigDecimal yesterdayIncomeAmount;
    //冻结金额
    private BigDecimal freezeAmount;
    //冻结购买金额
    private BigDecimal freezeBuyAmount;
    //冻结收益金额
    private BigDecimal freezeIncomeAmount;
    /**
     * Sits beside freezeIncomeAmount with the same BigDecimal type; neither is computed from the
     * other here.
     */
    private BigDecimal freezeIncomeTotalAmount;
    //转入金额
    private BigDecimal turnIntoAmount;
    //支出金额
    private BigDecimal turnOutAmount;
    //会员名字
    private String memberName;
    //会员手机
    private String memberMobile;

    //金币总数
    private int totalBean;

    /**
     * totalBean is a whole-number count held as int, apart from the BigDecimal amounts; nothing
     * converts between them, and unset it reads 0 while the amounts read null.
     */
    public int getTotalBean() {
        return totalBean;
    }

    public GoldAssetsBean setTotalBean(int totalBean) {
        this.totalBean = totalBean;
        return this;
    }

    public BigDecimal getYesterdayIncomeAmount() {
        return yesterdayIncomeAmount;
    }

    /**
     * Stores the BigDecimal reference given; BigDecimal is immutable, so sharing it with the
     * caller cannot change the stored value.
     */
    public GoldAssetsBean setYesterdayIncomeAmount(BigDecimal yesterdayIncomeAmount) {
        this.yesterdayIncomeAmount = yesterdayIncomeAmount;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public GoldAssetsBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public GoldAssetsBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public GoldAssetsBean setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public GoldAssetsBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Returns null when the amount was never set, so arithmetic such as
     * totalAmount.subtract(freezeAmount) must check for null first.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * No check keeps totalAmount equal to usableAmount plus freezeAmount; with 100, 80 and 30 all
     * three are stored exactly as given.
     */
    public GoldAssetsBean setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public BigDecimal getUsableAmount() {
        return usableAmount;
    }

    public GoldAssetsBean setUsableAmount(BigDecimal usableAmount) {
        this.usableAmount = usableAmount;
        return this;
    }

    public BigDecimal getPrincipalAmount() {
        return principalAmount;
    }

    /**
     * principalAmount and its now, history and history total siblings are independent values;
     * setting one leaves the others untouched.
     */
    public GoldAssetsBean setPrincipalAmount(BigDecimal principalAmount) {
        this.principalAmount = principalAmount;
        return this;
    }

    public BigDecimal getPrincipalNowAmount() {
        return principalNowAmount;
    }

    public GoldAssetsBean setPrincipalNowAmount(BigDecimal principalNowAmount) {
        this.principalNowAmount = principalNowAmount;
        return this;
    }

    public BigDecimal getPrincipalHistoryAmount() {
        return principalHistoryAmount;
    }

    public GoldAssetsBean setPrincipalHistoryAmount(BigDecimal principalHistoryAmount) {
        this.principalHistoryAmount = principalHistoryAmount;
        return this;
    }

    public BigDecimal getPrincipalHistoryTotalAmount() {
        return principalHistoryTotalAmount;
    }

    public GoldAssetsBean setPrincipalHistoryTotalAmount(BigDecimal principalHistoryTotalAmount) {
        this.principalHistoryTotalAmount = principalHistoryTotalAmount;
        return this;
    }

    public BigDecimal getInterestAmount() {
        return interestAmount;
    }

    public GoldAssetsBean setInterestAmount(BigDecimal interestAmount) {
        this.interestAmount = interestAmount;
        return this;
    }

    public BigDecimal getInterestHistoryAmount() {
        return interestHistoryAmount;
    }

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 stored here are not equal; use
     * compareTo when comparing amounts.
     */
    public GoldAssetsBean setInterestHistoryAmount(BigDecimal interestHistoryAmount) {
        this.interestHistoryAmount = interestHistoryAmount;
        return this;
    }

    public BigDecimal getInterestHistoryTotalAmount() {
        return interestHistoryTotalAmount;
    }

    public GoldAssetsBean setInterestHistoryTotalAmount(BigDecimal interestHistoryTotalAmount) {
        this.interestHistoryTotalAmount = interestHistoryTotalAmount;
        return this;
    }

    public BigDecimal getFreezeAmount() {
        return freezeAmount;
    }

    /**
     * freezeAmount is stored on its own; setting freezeBuyAmount or freezeIncomeAmount does not
     * change it.
     */
    public GoldAssetsBean setFreezeAmount(BigDecimal freezeAmount) {
        this.freezeAmount = freezeAmount;
        return this;
    }

    public BigDecimal getFreezeBuyAmount() {
        return freezeBuyAmount;
    }

    public GoldAssetsBean setFreezeBuyAmount(BigDecimal freezeBuyAmount) {
        this.freezeBuyAmount = freezeBuyAmount;
        return this;
    }

    public BigDecimal getFreezeIncomeAmount() {
        return freezeIncomeAmount;
    }

    public GoldAssetsBean setFreezeIncomeAmount(BigDecimal freezeIncomeAmount) {
        this.freezeIncomeAmount = freezeIncomeAmount;
        return this;
    }

    public BigDecimal getFreezeIncomeTotalAmount() {
        return freezeIncomeTotalAmount;
    }

    public GoldAssetsBean setFreezeIncomeTotalAmount(BigDecimal freezeIncomeTotalAmount) {
        this.freezeIncomeTotalAmount = freezeIncomeTotalAmount;
        return this;
    }

    public BigDecimal getTurnIntoAmount() {
        return turnIntoAmount;
    }

    /**
     * No net transfer figure is kept, so a caller wanting one computes
     * turnIntoAmount.subtract(turnOutAmount), for example 50 minus 20 giving 30.
     */
    public GoldAssetsBean setTurnIntoAmount(BigDecimal turnIntoAmount) {
        this.turnIntoAmount = turnIntoAmount;
        return this;
    }

    public BigDecimal getTurnOutAmount() {
        return turnOutAmount;
    }

    public GoldAssetsBean setTurnOutAmount(BigDecimal turnOutAmount) {
        this.turnOutAmount = turnOutAmount;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public GoldAssetsBean setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    /**
     * The mobile is a String, so leading zeros or a plus sign are kept exactly as set.
     */
    public GoldAssetsBean setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
        return this;
    }
}
