/*
 * Holds one entry of a rent-income history: its amounts, gold weights, coupon details, timing and
 * status. It is a plain data holder with no logic. Every setter stores its argument and returns
 * this, so several fields can be set in one chained expression, and every getter returns the
 * stored value unchanged. Fields that are never set keep Java defaults: 0 for numbers and null for
 * strings. BillHistoryListBean gathers these records into one page of results.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillHistoryBean extends AbsBean {
    private double couponAmount;//	代金券金额
    /**
     * Stored on its own; no accessor here multiplies couponAmount by 4, so code that wants the
     * derived figure must compute it itself.
     */
    private double couponBeans;//	利得豆（注意：该字段已废弃，直接取couponAmount * 4即可）
    private double couponGram;//	代金券对应皇金克重
    private String couponId;//	获取发放代金券信息成功时，返回有效代金券的id
    /**
     * Times are kept as raw strings with no parsing or format check here, so comparing or sorting
     * them by time needs parsing by the caller.
     */
    private String endTime;//	租金流水结束时间
    private double goldPrice;//	参考金价
    private String grantTime;//	代金券赠送时间
    private double incomeAmount;//	金额
    /**
     * A plain int with no range check, so any code, including one outside the listed ones, is
     * stored and returned as is. An unset field reads 0, which is not one of the listed codes.
     */
    private int incomeType;//1利息,2租金红利,3本金,4租金-返利给推荐人
    /**
     * Like couponBeans, this is a separate stored value; setIncomeAmount does not update it.
     */
    private double incomeBeans;//	利得豆（注意：该字段已废弃，直接取incomeAmount * 4即可）
    private double incomeGram;//	皇金克重
    private int index;//	序号
    private int leasebackDays;//	实际租金天数
    private int leasebackTimes;//	租金次数
    private String mobile;//	手机号
    private String name;//	租金收益类型  ""（空)-租赁皇金,BW,YNANT,GB,RV-,推荐购买，信息咨询，问券调查,成交即返
    private String orderNO;//	订单号
    private String source;// 珠宝店百分点信息ID 或 掌上抢码解码ID
    /**
     * Unchecked string, like endTime; nothing here checks that it falls before endTime.
     */
    private String startTime;//	租金流水开始时间
    /**
     * An unset status reads 0, the same value as the granted state in the comment above, so a
     * record whose status was never filled in looks already granted.
     */
    private int status;//	发放状态标识，0-已发放(已经发放到用户账户余额或已经退款完成)，1-待发放
    private String tbillNO;//	租金流水号
    private String tbillTime;//	租金流水时间
    private double totalGram;//	利息金对应皇金克重
    /**
     * Held as received; this class never recomputes it from incomeAmount or leasebackDays, so the
     * three can disagree if they are set separately.
     */
    private double yearIncome;//	年化利率（年租金除以累计租金天数乘以365）

    public int getIncomeType() {
        return incomeType;
    }

    /**
     * Returns this so calls chain; for example, new
     * BillHistoryBean().setIncomeType(1).setIncomeAmount(2.5) yields one bean with both fields
     * set.
     */
    public BillHistoryBean setIncomeType(int incomeType) {
        this.incomeType = incomeType;
        return this;
    }

    public String getTbillNO() {
        return tbillNO;
    }

    public BillHistoryBean setTbillNO(String tbillNO) {
        this.tbillNO = tbillNO;
        return this;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public BillHistoryBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public BillHistoryBean setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public BillHistoryBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public BillHistoryBean setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public BillHistoryBean setLeasebackDays(int leasebackDays) {
        this.leasebackDays = leasebackDays;
        return this;
    }

    public double getYearIncome() {
        return yearIncome;
    }

    public BillHistoryBean setYearIncome(double yearIncome) {
        this.yearIncome = yearIncome;
        return this;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public BillHistoryBean setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
        return this;
    }

    public double getIncomeGram() {
        return incomeGram;
    }

    public BillHistoryBean setIncomeGram(double incomeGram) {
        this.incomeGram = incomeGram;
        return this;
    }

    public double getIncomeBeans() {
        return incomeBeans;
    }

    public BillHistoryBean setIncomeBeans(double incomeBeans) {
        this.incomeBeans = incomeBeans;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public BillHistoryBean setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public BillHistoryBean setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public double getCouponGram() {
        return couponGram;
    }

    public BillHistoryBean setCouponGram(double couponGram) {
        this.couponGram = couponGram;
        return this;
    }

    public double getCouponBeans() {
        return couponBeans;
    }

    public BillHistoryBean setCouponBeans(double couponBeans) {
        this.couponBeans = couponBeans;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillHistoryBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public BillHistoryBean setGrantTime(String grantTime) {
        this.grantTime = grantTime;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public BillHistoryBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public BillHistoryBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getName() {
        return name;
    }

    public BillHistoryBean setName(String name) {
        this.name = name;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillHistoryBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getLeasebackTimes() {
        return leasebackTimes;
    }

    public BillHistoryBean setLeasebackTimes(int leasebackTimes) {
        this.leasebackTimes = leasebackTimes;
        return this;
    }

    public String getTbillTime() {
        return tbillTime;
    }

    public BillHistoryBean setTbillTime(String tbillTime) {
        this.tbillTime = tbillTime;
        return this;
    }

    public String getSource() {
        return source;
    }

    /**
     * Stored without checks; no other field here marks which of the two kinds of ID the string
     * holds.
     */
    public BillHistoryBean setSource(String source) {
        this.source = source;
        return this;
    }
}
