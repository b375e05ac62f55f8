/*
 * Carries the fee details attached to a product order. These are timestamps as preformatted
 * strings, the order and product-order ids, and a red-packet coupon with its amount and send time.
 * They also include an interest-rate coupon with its rate, resulting total rate, income, money and
 * send time, plus a registration bean count with its description. Money and rate values use
 * BigDecimal, so they keep exact decimal digits rather than binary double approximations. Every
 * setter returns this, so the bean can be filled in one chain; unset fields stay null, or 0 for
 * goldBean.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 订单费用
 */
public class ProductOrderFeeBean extends AbsJavaBean {
    /**
     * The time fields are kept as strings and are neither parsed nor formatted here, so whatever
     * text is set is returned unchanged.
     */
    private String addTimeString;
    private String modifyTimeString;

    /**
     * orderId and productOrderId are separate String ids, and this class does not relate one to
     * the other.
     */
    private String orderId;
    private String productOrderId;

    /**
     * The red-packet fields are independent of the interest-coupon fields. Both groups can be set,
     * or neither, because nothing here checks them against each other.
     */
    private String couponRedId;
    private BigDecimal couponRedAmount; //红包金额
    private String couponRedSendTimeString;

    private String couponIncreaseId;
    /**
     * couponIncreaseRate is stored as given. totalRateOfIncome is a separate field and is not
     * computed from it here, so a caller that wants a combined rate must set it directly.
     */
    private BigDecimal couponIncreaseRate;//加息券利率
    private BigDecimal totalRateOfIncome;//有加息券显示利率
    /**
     * couponIncreaseAmount and couponIncreaseMoney are both set by hand, and neither is derived
     * from the rate in this class.
     */
    private BigDecimal couponIncreaseAmount;//有加息券显示收益
    private BigDecimal couponIncreaseMoney;//有加息券显示金额
    private String couponIncreaseSendTimeString;
    private String description;//注册金豆描述
    /**
     * goldBean is a primitive int, so an unset value reads as 0 rather than null, unlike the
     * BigDecimal and String fields.
     */
    private int goldBean;//注册金豆


    public int getGoldBean() {
        return goldBean;
    }

    public ProductOrderFeeBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public ProductOrderFeeBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public ProductOrderFeeBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public ProductOrderFeeBean setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getProductOrderId() {
        return productOrderId;
    }

    public ProductOrderFeeBean setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
        return this;
    }

    public String getCouponRedId() {
        return couponRedId;
    }

    public ProductOrderFeeBean setCouponRedId(String couponRedId) {
        this.couponRedId = couponRedId;
        return this;
    }

    public BigDecimal getCouponRedAmount() {
        return couponRedAmount;
    }

    public ProductOrderFeeBean setCouponRedAmount(BigDecimal couponRedAmount) {
        this.couponRedAmount = couponRedAmount;
        return this;
    }

    public String getCouponRedSendTimeString() {
        return couponRedSendTimeString;
    }

    public ProductOrderFeeBean setCouponRedSendTimeString(String couponRedSendTimeString) {
        this.couponRedSendTimeString = couponRedSendTimeString;
        return this;
    }

    public String getCouponIncreaseId() {
        return couponIncreaseId;
    }

    public ProductOrderFeeBean setCouponIncreaseId(String couponIncreaseId) {
        this.couponIncreaseId = couponIncreaseId;
        return this;
    }

    public BigDecimal getCouponIncreaseRate() {
        return couponIncreaseRate;
    }

    public ProductOrderFeeBean setCouponIncreaseRate(BigDecimal couponIncreaseRate) {
        this.couponIncreaseRate = couponIncreaseRate;
        return this;
    }

    public BigDecimal getTotalRateOfIncome() {
        return totalRateOfIncome;
    }

    public ProductOrderFeeBean setTotalRateOfIncome(BigDecimal totalRateOfIncome) {
        this.totalRateOfIncome = totalRateOfIncome;
        return this;
    }

    public BigDecimal getCouponIncreaseAmount() {
        return couponIncreaseAmount;
    }

    public ProductOrderFeeBean setCouponIncreaseAmount(BigDecimal couponIncreaseAmount) {
        this.couponIncreaseAmount = couponIncreaseAmount;
        return this;
    }

    public BigDecimal getCouponIncreaseMoney() {
        return couponIncreaseMoney;
    }

    public ProductOrderFeeBean setCouponIncreaseMoney(BigDecimal couponIncreaseMoney) {
        this.couponIncreaseMoney = couponIncreaseMoney;
        return this;
    }

    public String getCouponIncreaseSendTimeString() {
        return couponIncreaseSendTimeString;
    }

    public ProductOrderFeeBean setCouponIncreaseSendTimeString(String couponIncreaseSendTimeString) {
        this.couponIncreaseSendTimeString = couponIncreaseSendTimeString;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ProductOrderFeeBean setDescription(String description) {
        this.description = description;
        return this;
    }
}
