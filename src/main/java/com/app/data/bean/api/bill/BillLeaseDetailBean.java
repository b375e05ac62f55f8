/*
 * Holds the detail of one rent-income record, with the fields of BillHistoryBean plus a discount
 * amount and its type. It does no calculation: each setter stores its argument and returns this
 * for chaining, each getter returns the stored value, and unset fields keep Java defaults of 0 or
 * null. The two classes share field names, but neither extends the other, so a value moved from
 * one to the other must be copied field by field.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillLeaseDetailBean extends AbsBean {
    private double couponAmount;//	代金券金额
    /**
     * Stored on its own; no code here derives it from couponAmount, so it can differ from
     * couponAmount times 4.
     */
    private double couponBeans;//	利得豆（注意：该字段已废弃，直接取couponAmount * 4即可）
    private double couponGram;//	代金券对应皇金克重
    private String couponId;//	获取发放代金券信息成功时，返回有效代金券的id
    /**
     * Times are raw strings; nothing checks their format or that startTime comes before endTime.
     */
    private String endTime;//	租金流水结束时间
    private double goldPrice;//	参考金价
    private String grantTime;//	代金券赠送时间
    private double incomeAmount;//	金额
    /**
     * Also a separate stored value; setIncomeAmount leaves it unchanged.
     */
    private double incomeBeans;//	利得豆（注意：该字段已废弃，直接取incomeAmount * 4即可）
    private double incomeGram;//	皇金克重
    private int index;//	序号
    private int leasebackDays;//	实际租金天数
    private int leasebackTimes;//	租金次数
    private String mobile;//	手机号
    private String name;//	租金收益类型  空(wap端租赁皇金),BW,YNANT 租赁 金砖RV-名称，推广GB-名称，体验金CTA-名称，预定BGC-名称
    private String orderNO;//	订单号
    /**
     * Free-form text stored unchecked; no accessor splits it into its leading character and its
     * time.
     */
    private String source;//	来源首字以及时间
    private String startTime;//	租金流水开始时间
    /**
     * An unset status reads 0, which matches the granted state in the comment above, so a missing
     * value cannot be told apart from a granted one.
     */
    private int status;//	发放状态标识，0-已发放，1-待发放
    private String tbillNO;//	租金流水号
    private String tbillTime;//	租金流水时间
    private double totalGram;//	利息金对应皇金克重
    /**
     * Stored as received, not computed from incomeAmount and leasebackDays; for example, setting
     * leasebackDays to 30 leaves yearIncome unchanged.
     */
    private double yearIncome;//	年化利率（年租金除以累计租金和天数乘以365）
    /**
     * The class only stores the int and gives it no meaning, so code that reads it next to
     * BillHistoryBean.incomeType should check the codes each listing gives rather than assume they
     * match.
     */
    private int incomeType;//整形  1利息，2租金红利-返利给会员，3租金代金券-租金代金券，4租金-返利给推荐人
    /**
     * Stored apart from incomeAmount; neither setter adjusts the other, so any net figure must be
     * worked out by the caller.
     */
    private double discountAmount;//	优惠金额
    /**
     * An unset value reads 0, which is outside the two listed types, so a 0 here marks a record
     * whose type was never set or was sent as 0.
     */
    private int discountAmountType;//优惠金额类型 1.1次契约的红钻天数收益，2领取租金时候用到的优惠折扣金

    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns this like every other setter, so the discount fields can be set in one chain, for
     * example setDiscountAmount(5.0).setDiscountAmountType(2).
     */
    public BillLeaseDetailBean setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public int getDiscountAmountType() {
        return discountAmountType;
    }

    public BillLeaseDetailBean setDiscountAmountType(int discountAmountType) {
        this.discountAmountType = discountAmountType;
        return this;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public BillLeaseDetailBean setIncomeType(int incomeType) {
        this.incomeType = incomeType;
        return this;
    }

    public String getTbillNO() {
        return tbillNO;
    }

    public BillLeaseDetailBean setTbillNO(String tbillNO) {
        this.tbillNO = tbillNO;
        return this;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public BillLeaseDetailBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public BillLeaseDetailBean setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public BillLeaseDetailBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public BillLeaseDetailBean setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public BillLeaseDetailBean setLeasebackDays(int leasebackDays) {
        this.leasebackDays = leasebackDays;
        return this;
    }

    public double getYearIncome() {
        return yearIncome;
    }

    public BillLeaseDetailBean setYearIncome(double yearIncome) {
        this.yearIncome = yearIncome;
        return this;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public BillLeaseDetailBean setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
        return this;
    }

    public double getIncomeGram() {
        return incomeGram;
    }

    public BillLeaseDetailBean setIncomeGram(double incomeGram) {
        this.incomeGram = incomeGram;
        return this;
    }

    public double getIncomeBeans() {
        return incomeBeans;
    }

    public BillLeaseDetailBean setIncomeBeans(double incomeBeans) {
        this.incomeBeans = incomeBeans;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public BillLeaseDetailBean setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public BillLeaseDetailBean setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public double getCouponGram() {
        return couponGram;
    }

    public BillLeaseDetailBean setCouponGram(double couponGram) {
        this.couponGram = couponGram;
        return this;
    }

    public double getCouponBeans() {
        return couponBeans;
    }

    public BillLeaseDetailBean setCouponBeans(double couponBeans) {
        this.couponBeans = couponBeans;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillLeaseDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public BillLeaseDetailBean setGrantTime(String grantTime) {
        this.grantTime = grantTime;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public BillLeaseDetailBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public BillLeaseDetailBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getName() {
        return name;
    }

    public BillLeaseDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillLeaseDetailBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getLeasebackTimes() {
        return leasebackTimes;
    }

    public BillLeaseDetailBean setLeasebackTimes(int leasebackTimes) {
        this.leasebackTimes = leasebackTimes;
        return this;
    }

    public String getTbillTime() {
        return tbillTime;
    }

    public BillLeaseDetailBean setTbillTime(String tbillTime) {
        this.tbillTime = tbillTime;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillLeaseDetailBean setSource(String source) {
        this.source = source;
        return this;
    }
}
