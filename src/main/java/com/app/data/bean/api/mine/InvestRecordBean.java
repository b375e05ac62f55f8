/*
 * Represents one investment order as a list record: identifiers, product and member details, money
 * amounts as BigDecimal, display time strings, and int codes for type, payment method, payment
 * state and order state. Every setter stores its argument and returns this bean for chaining, and
 * no getter computes or converts anything. It embeds a ProductOrderFeeBean by reference and
 * carries both a text and a seconds form of the stop-pay time. Int codes default to 0 and object
 * fields to null until set.
 */
package com.app.data.bean.api.mine;

import com.app.data.bean.api.coupon.ProductOrderFeeBean;
import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

public class InvestRecordBean extends AbsJavaBean {

    private String orderId;
    private String memberId;
    private String productId;
    private String productName;
    /**
     * An unset type reads 0, which is not one of the two documented codes, so callers can tell
     * absence from either kind.
     */
    private int type;
    private BigDecimal yearsIncome;
    /**
     * Held as BigDecimal here, whereas InvestRecordDetailBean keeps investDay as a String, so
     * copying between the two needs a conversion.
     */
    private BigDecimal investDay;
    /**
     * All BigDecimal amounts stay null until set, so callers must check before arithmetic;
     * BigDecimal is immutable, so handing out the stored reference lets no caller alter it.
     */
    private BigDecimal amount;
    private BigDecimal goldPrice;
    private BigDecimal incomeAmount;
    private String startTimeString;
    private String endTimeString;
    private int payType;
    private BigDecimal itemAmount;
    /**
     * No method derives actualAmount from itemAmount and fee; each of the three is stored exactly
     * as given.
     */
    private BigDecimal fee;
    private BigDecimal actualAmount;
    /**
     * Documented values are 1, -1 and 2, so a reading of 0 falls outside them, as when the field
     * was never set.
     */
    private int payStatus;
    /**
     * Here the default 0 coincides with the first documented state, so a missing status cannot be
     * told apart from that state.
     */
    private int status;
    private String stopPayTimeString;
    /**
     * Kept beside stopPayTimeString; nothing in this class keeps the two in step, so each must be
     * set on its own.
     */
    private long stopPayTimeSecond;
    /**
     * Member name and mobile are held directly on each record as text alongside memberId.
     */
    private String memberName;
    private String memberMobile;
    private String addTimeString;
    private String modifyTimeString;
    /**
     * The setter stores the caller's reference without copying, so later changes to that fee bean
     * show through this record.
     */
    private ProductOrderFeeBean productOrderFeeBean;
    /**
     * isActivity, unpaidTimeMinute and goldBean are plain ints with no documented codes here; each
     * reads 0 when unset.
     */
    private int isActivity;
    private int unpaidTimeMinute;
    private int goldBean;


    public int getGoldBean() {
        return goldBean;
    }

    /**
     * Returning this lets a caller write new InvestRecordBean().setOrderId(id).setAmount(a) in one
     * expression.
     */
    public InvestRecordBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public int getUnpaidTimeMinute() {
        return unpaidTimeMinute;
    }

    public InvestRecordBean setUnpaidTimeMinute(int unpaidTimeMinute) {
        this.unpaidTimeMinute = unpaidTimeMinute;
        return this;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public InvestRecordBean setIsActivity(int isActivity) {
        this.isActivity = isActivity;
        return this;
    }

    public ProductOrderFeeBean getProductOrderFeeBean() {
        return productOrderFeeBean;
    }

    public InvestRecordBean setProductOrderFeeBean(ProductOrderFeeBean productOrderFeeBean) {
        this.productOrderFeeBean = productOrderFeeBean;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public InvestRecordBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public InvestRecordBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public InvestRecordBean setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public InvestRecordBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public InvestRecordBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public InvestRecordBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    //1:原金；2：福金
    public int getType() {
        return type;
    }

    public InvestRecordBean setType(int type) {
        this.type = type;
        return this;
    }

    //年化率
    public BigDecimal getYearsIncome() {
        return yearsIncome;
    }

    public InvestRecordBean setYearsIncome(BigDecimal yearsIncome) {
        this.yearsIncome = yearsIncome;
        return this;
    }

    public BigDecimal getInvestDay() {
        return investDay;
    }

    public InvestRecordBean setInvestDay(BigDecimal investDay) {
        this.investDay = investDay;
        return this;
    }

    //投资金额
    public BigDecimal getAmount() {
        return amount;
    }

    public InvestRecordBean setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public BigDecimal getGoldPrice() {
        return goldPrice;
    }

    public InvestRecordBean setGoldPrice(BigDecimal goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    //预期收益
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public InvestRecordBean setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
        return this;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public InvestRecordBean setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
        return this;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public InvestRecordBean setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
        return this;
    }

    //1:余额支付；2：银行卡支付；3：余额＋银行卡支付
    public int getPayType() {
        return payType;
    }

    public InvestRecordBean setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    //总的下单支行金额
    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public InvestRecordBean setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
        return this;
    }

    //手续费
    public BigDecimal getFee() {
        return fee;
    }

    public InvestRecordBean setFee(BigDecimal fee) {
        this.fee = fee;
        return this;
    }

    //实际支付金额
    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public InvestRecordBean setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    //1:在途 -1:退款 2:支付完成
    public int getPayStatus() {
        return payStatus;
    }

    public InvestRecordBean setPayStatus(int payStatus) {
        this.payStatus = payStatus;
        return this;
    }

    //0=待生效 1=计息中 2=期满 3=流标
    public int getStatus() {
        return status;
    }

    public InvestRecordBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getStopPayTimeString() {
        return stopPayTimeString;
    }

    public InvestRecordBean setStopPayTimeString(String stopPayTimeString) {
        this.stopPayTimeString = stopPayTimeString;
        return this;
    }

    public long getStopPayTimeSecond() {
        return stopPayTimeSecond;
    }

    public InvestRecordBean setStopPayTimeSecond(long stopPayTimeSecond) {
        this.stopPayTimeSecond = stopPayTimeSecond;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public InvestRecordBean setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public InvestRecordBean setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
        return this;
    }
}
