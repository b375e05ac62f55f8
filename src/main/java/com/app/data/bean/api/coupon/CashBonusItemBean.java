/*
 * Represents a single coupon as plain fields and is the element type of the lists in CashBonusBean
 * and CouponListBean. Besides accessors, it derives two values from status: getBtnText picks a
 * label string and isValid reports whether status is the first code. Both read the status codes
 * listed beside that field. Most setters return this for chaining, but setCouponId and
 * setRaiseYearIncome return void, so they must be called as separate statements.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsBean;

public class CashBonusItemBean extends AbsBean {
    private int couponId;
    private String name;
    private String usedCondition;
    /**
     * Only codes 1 and 2 are described; nothing here rejects other values, and a type that was
     * never set reads as 0.
     */
    private int type;//类型（1抵金额 2抵收益）
    private double amount;//抵用金额
    /**
     * Unlike amount, which is a double, this field is an int, so a fractional value has to be
     * converted before it is passed to setDiscountAmount.
     */
    private int discountAmount;//抵用金额
    private int transactionAmount;
    private int financePeriod;//理财期限(天)
    private int tradeAmount;//交易金额
    private int leasebackDays;//固定回租天数
    private String indateTime;//有效期
    /**
     * Read by getBtnText and isValid. A status that was never set is 0, which matches none of
     * their cases, so such a coupon gets the default label and is not valid.
     */
    private int status;//状态(1未使用 2已使用 3已过期)
    private int usedStatus;
    private double income;
    private int useableNum;
    private int unuseableNum;
    private int mark;//是否使用
    /**
     * noSelected, selected and first are independent booleans with no rule tying them together
     * here, so setting selected to true does not clear noSelected.
     */
    private boolean noSelected;
    private boolean selected;
    private boolean first;
    private double raiseYearIncome;//产品加息年化收益

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public CashBonusItemBean setLeasebackDays(int leasebackDays) {
        this.leasebackDays = leasebackDays;
        return this;
    }

    public boolean isFirst() {
        return first;
    }

    public String getUsedCondition() {
        return usedCondition;
    }

    public CashBonusItemBean setUsedCondition(String usedCondition) {
        this.usedCondition = usedCondition;
        return this;
    }

    public CashBonusItemBean setFirst(boolean first) {
        this.first = first;
        return this;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public double getRaiseYearIncome() {
        return raiseYearIncome;
    }

    public void setRaiseYearIncome(double raiseYearIncome) {
        this.raiseYearIncome = raiseYearIncome;
    }

    public CashBonusItemBean setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public int getTransactionAmount() {
        return transactionAmount;
    }

    public CashBonusItemBean setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
        return this;
    }

    public int getMark() {
        return mark;
    }

    public CashBonusItemBean setMark(int mark) {
        this.mark = mark;
        return this;
    }

    public boolean isNoSelected() {
        return noSelected;
    }

    public CashBonusItemBean setNoSelected(boolean noSelected) {
        this.noSelected = noSelected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public CashBonusItemBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getUseableNum() {
        return useableNum;
    }

    public CashBonusItemBean setUseableNum(int useableNum) {
        this.useableNum = useableNum;
        return this;
    }

    public int getUnuseableNum() {
        return unuseableNum;
    }

    public CashBonusItemBean setUnuseableNum(int unuseableNum) {
        this.unuseableNum = unuseableNum;
        return this;
    }

    public String getName() {
        return name;
    }

    public CashBonusItemBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public CashBonusItemBean setType(int type) {
        this.type = type;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public CashBonusItemBean setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public int getFinancePeriod() {
        return financePeriod;
    }

    public CashBonusItemBean setFinancePeriod(int financePeriod) {
        this.financePeriod = financePeriod;
        return this;
    }

    public int getTradeAmount() {
        return tradeAmount;
    }

    public CashBonusItemBean setTradeAmount(int tradeAmount) {
        this.tradeAmount = tradeAmount;
        return this;
    }

    public String getIndateTime() {
        return indateTime;
    }

    public CashBonusItemBean setIndateTime(String indateTime) {
        this.indateTime = indateTime;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public CashBonusItemBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getUsedStatus() {
        return usedStatus;
    }

    public CashBonusItemBean setUsedStatus(int usedStatus) {
        this.usedStatus = usedStatus;
        return this;
    }

    public double getIncome() {
        return income;
    }

    public CashBonusItemBean setIncome(double income) {
        this.income = income;
        return this;
    }

    /**
     * Maps status to a fixed label with a switch: 1 gives 去使用, 2 gives 已使用, 3 gives 已过期, and any
     * other value, including the default 0, falls to 未知. For example, a coupon whose status was
     * set to 3 returns 已过期. The break after each case stops the switch from falling through and
     * overwriting s with the next label.
     */
    public String getBtnText() {
        String s;
        switch (status) {
            case 1:
                s = "去使用";
                break;
            case 2:
                s = "已使用";
                break;
            case 3:
                s = "已过期";
                break;
            default:
                s = "未知";
        }
        return s;
    }

    /**
     * True only when status is 1, the same case that getBtnText labels 去使用. Statuses 2 and 3 and
     * any unlisted value all give false.
     */
    public boolean isValid() {
        return status == 1;
    }
}
