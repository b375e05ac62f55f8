/*
 * Describes one gold sale: add and modify times as preformatted strings, the member id, and
 * weight, gold price, total amount, fee and actual amount as BigDecimal values. The amounts are
 * only stored; no method computes the total or actual amount from weight, price or fee. Setters
 * return this so all fields can be set in one chain.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class SellGoldDetailBean extends AbsJavaBean {

    /** 添加时间 */
    private String addTimeString;
    /** 更新时间 */
    private String modifyTimeString;
    /** 用户ID */
    private String memberId;
    /** 卖出金币数量 */
    private BigDecimal weight;
    /** 金价 */
    private BigDecimal goldPrice;
    /** 总收益（法币） */
    private BigDecimal totalAmount;
    /** 服务费用 */
    private BigDecimal fee;
    /** 实际收益（法币） */
    private BigDecimal actualAmount;


    public String getAddTimeString() {
        return addTimeString;
    }

    public SellGoldDetailBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public SellGoldDetailBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public SellGoldDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Each BigDecimal getter returns null until its setter has run, so arithmetic on an unfilled
     * bean throws NullPointerException.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public SellGoldDetailBean setWeight(BigDecimal weight) {
        this.weight = weight;
        return this;
    }

    public BigDecimal getGoldPrice() {
        return goldPrice;
    }

    public SellGoldDetailBean setGoldPrice(BigDecimal goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public SellGoldDetailBean setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public SellGoldDetailBean setFee(BigDecimal fee) {
        this.fee = fee;
        return this;
    }

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal, while compareTo returns
     * 0 for them.
     */
    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public SellGoldDetailBean setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }
}
