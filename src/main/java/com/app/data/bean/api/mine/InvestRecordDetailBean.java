/*
 * Holds the full detail of one investment order, sharing most fields with InvestRecordBean and
 * adding historic interest, current and historic principal amounts, a signature flag and a
 * description. Setters store their argument and return this bean for chaining, and getters return
 * stored values without computation. Money values are BigDecimal and stay null until set, while
 * int codes default to 0. Its investDay is a String, not the BigDecimal used by InvestRecordBean.
 */
package com.app.data.bean.api.mine;

import com.app.data.bean.api.coupon.ProductOrderFeeBean;
import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class InvestRecordDetailBean extends AbsJavaBean {

    private BigDecimal amount;
    private BigDecimal actualAmount;
    private String addTimeString;
    private String modifyTimeString;
    /**
     * orderId, memberId and productId are plain strings; no format or non-null rule is enforced on
     * them.
     */
    private String orderId;
    private String memberId;
    private String productId;
    private String productName;
    /**
     * An unset type reads 0, outside both documented codes.
     */
    private int type;
    private BigDecimal yearsIncome;
    /**
     * Kept as text, so no numeric check happens here; a value such as "30" must be parsed before
     * any date or interest arithmetic.
     */
    private String investDay;

    private BigDecimal goldPrice;
    private BigDecimal incomeAmount;
    /**
     * Start and end times are display strings; nothing here orders them or checks that the end
     * follows the start.
     */
    private String startTimeString;
    private String endTimeString;

    /**
     * As with type, the default 0 is not a documented payment method.
     */
    private int payType;

    private BigDecimal itemAmount;
    /**
     * Nothing here checks that itemAmount, fee and actualAmount agree; each is stored exactly as
     * received.
     */
    private BigDecimal fee;

    /**
     * These three history and principal amounts are independent BigDecimals; none is derived from
     * amount, incomeAmount or each other, and each is null until set.
     */
    private BigDecimal interestHistoryAmount;
    private BigDecimal principalNowAmount;
    private BigDecimal principalHistoryAmount;
    /**
     * Documented values are 1, -1 and 2; reading 0 means none of them was stored.
     */
    private int payStatus;
    /**
     * The default 0 equals the first documented state, so an unset status and that state look the
     * same to callers.
     */
    private int status;
    /**
     * Text form of the stop-pay moment, stored without parsing; its format is whatever the source
     * supplied.
     */
    private String stopPayTimeString;
    /**
     * Member name and mobile sit on the record as text next to memberId, not looked up through it.
     */
    private String memberName;
    private String memberMobile;
    /**
     * A plain int flag with no documented codes; it reads 0 when unset.
     */
    private int isSignature;

    /**
     * The seconds value and stopPayTimeString are separate fields; setting one leaves the other
     * unchanged.
     */
    private long stopPayTimeSecond;
    /**
     * Held by reference: the setter does not copy, so a caller that changes the fee bean
     * afterwards changes what this detail returns.
     */
    private ProductOrderFeeBean productOrderFeeBean;
    /**
     * isActivity and goldBean are ints with no documented codes here and read 0 when unset.
     */
    private int isActivity;
    private int goldBean;
    /**
     * Free text held as given; it is null until set.
     */
    private String description;


    public int getIsSignature() {
        return isSignature;
    }

    /**
     * Like every setter here, this returns this, allowing chained building such as
     * setOrderId(id).setIsSignature(0).
     */
    public InvestRecordDetailBean setIsSignature(int isSignature) {
        this.isSignature = isSignature;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public InvestRecordDetailBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public InvestRecordDetailBean setIsActivity(int isActivity) {
        this.isActivity = isActivity;
        return this;
    }

    public ProductOrderFeeBean getProductOrderFeeBean() {
        return productOrderFeeBean;
    }

    public InvestRecordDetailBean setProductOrderFeeBean(ProductOrderFeeBean productOrderFeeBean) {
        this.productOrderFeeBean = productOrderFeeBean;
        return this;
    }

    public long getStopPayTimeSecond() {
        return stopPayTimeSecond;
    }

    public InvestRecordDetailBean setStopPayTimeSecond(long stopPayTimeSecond) {
        this.stopPayTimeSecond = stopPayTimeSecond;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public InvestRecordDetailBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public InvestRecordDetailBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public InvestRecordDetailBean setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public InvestRecordDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public InvestRecordDetailBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public InvestRecordDetailBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    //1:原金；2：福金
    public int getType() {
        return type;
    }

    public InvestRecordDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    //年化率
    public BigDecimal getYearsIncome() {
        return yearsIncome;
    }

    public InvestRecordDetailBean setYearsIncome(BigDecimal yearsIncome) {
        this.yearsIncome = yearsIncome;
        return this;
    }

    public String getInvestDay() {
        return investDay;
    }

    public InvestRecordDetailBean setInvestDay(String investDay) {
        this.investDay = investDay;
        return this;
    }

    //投资金额
    public BigDecimal getAmount() {
        // The returned BigDecimal is the stored object itself; its immutability means callers
        // cannot alter this record through it.
        return amount;
    }

    public InvestRecordDetailBean setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public BigDecimal getGoldPrice() {
        return goldPrice;
    }

    public InvestRecordDetailBean setGoldPrice(BigDecimal goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    //预期收益
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public InvestRecordDetailBean setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
        return this;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public InvestRecordDetailBean setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
        return this;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public InvestRecordDetailBean setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
        return this;
    }

    //1:余额支付；2：银行卡支付；3：余额＋银行卡支付
    public int getPayType() {
        return payType;
    }

    public InvestRecordDetailBean setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    //总的下单支行金额
    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public InvestRecordDetailBean setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
        return this;
    }

    //手续费
    public BigDecimal getFee() {
        return fee;
    }

    public InvestRecordDetailBean setFee(BigDecimal fee) {
        this.fee = fee;
        return this;
    }

    //实际支付金额
    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public InvestRecordDetailBean setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public BigDecimal getInterestHistoryAmount() {
        return interestHistoryAmount;
    }

    public InvestRecordDetailBean setInterestHistoryAmount(BigDecimal interestHistoryAmount) {
        this.interestHistoryAmount = interestHistoryAmount;
        return this;
    }

    public BigDecimal getPrincipalNowAmount() {
        return principalNowAmount;
    }

    public InvestRecordDetailBean setPrincipalNowAmount(BigDecimal principalNowAmount) {
        this.principalNowAmount = principalNowAmount;
        return this;
    }

    public BigDecimal getPrincipalHistoryAmount() {
        return principalHistoryAmount;
    }

    public InvestRecordDetailBean setPrincipalHistoryAmount(BigDecimal principalHistoryAmount) {
        this.principalHistoryAmount = principalHistoryAmount;
        return this;
    }

    //1:在途 -1:退款 2:支付完成
    public int getPayStatus() {
        return payStatus;
    }

    public InvestRecordDetailBean setPayStatus(int payStatus) {
        this.payStatus = payStatus;
        return this;
    }

    //0=待生效 1=计息中 2=期满 3=流标
    public int getStatus() {
        return status;
    }

    public InvestRecordDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    //停止支付时间 自动退款时间
    public String getStopPayTimeString() {
        return stopPayTimeString;
    }

    public InvestRecordDetailBean setStopPayTimeString(String stopPayTimeString) {
        this.stopPayTimeString = stopPayTimeString;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public InvestRecordDetailBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public InvestRecordDetailBean setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public InvestRecordDetailBean setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
        return this;
    }
}
