/*
 * Carries the full description of one coupon as plain fields, each with a getter and a setter that
 * returns this; no method interprets codes or dates. The validity period uses three fields:
 * indateType selects the mode, indateDays holds a day count and indateTime holds a time String.
 * All three can be filled at once, because nothing enforces the choice. Dates are kept as Strings,
 * and type, category, groupOf, status and deleted are bare ints.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsBean;

public class CouponResultBean extends AbsBean {
    private String name;
    private int type;
    private int category;
    private int groupOf;
    /**
     * transactionAmount and discountAmount are ints, so amounts with fractions cannot be held
     * here, unlike the double amounts in CouponRewardBean.
     */
    private int transactionAmount;
    private int discountAmount;
    private String usedCondition;
    /**
     * A value that was never set reads as 0, which is the fixed-days code, so a bean on which
     * setIndateType was never called already reports that mode.
     */
    private int indateType;//0限定天数 1 绝对时间
    private int indateDays;
    private String indateTime;
    private String remark;
    private String addTime;
    private int status;
    /**
     * An int rather than a boolean, so any value can be stored, and a value that was never set
     * reads as 0.
     */
    private int deleted;

    public String getName() {
        return name;
    }

    public CouponResultBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public CouponResultBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getCategory() {
        return category;
    }

    public CouponResultBean setCategory(int category) {
        this.category = category;
        return this;
    }

    public int getGroupOf() {
        return groupOf;
    }

    public CouponResultBean setGroupOf(int groupOf) {
        this.groupOf = groupOf;
        return this;
    }

    public int getTransactionAmount() {
        return transactionAmount;
    }

    public CouponResultBean setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
        return this;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public CouponResultBean setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public String getUsedCondition() {
        return usedCondition;
    }

    public CouponResultBean setUsedCondition(String usedCondition) {
        this.usedCondition = usedCondition;
        return this;
    }

    public int getIndateType() {
        return indateType;
    }

    public CouponResultBean setIndateType(int indateType) {
        this.indateType = indateType;
        return this;
    }

    public int getIndateDays() {
        return indateDays;
    }

    public CouponResultBean setIndateDays(int indateDays) {
        this.indateDays = indateDays;
        return this;
    }

    public String getIndateTime() {
        return indateTime;
    }

    public CouponResultBean setIndateTime(String indateTime) {
        this.indateTime = indateTime;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CouponResultBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public CouponResultBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public CouponResultBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getDeleted() {
        return deleted;
    }

    public CouponResultBean setDeleted(int deleted) {
        this.deleted = deleted;
        return this;
    }
}
