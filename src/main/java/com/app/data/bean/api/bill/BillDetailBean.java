/*
 * Holds the full detail of one bill: identifiers, times as strings, gold price, the fee and gram
 * breakdown, payment amounts, buyer contact, status and lock text, an unpaid countdown, and
 * leaseback terms with their income, discounts and awards. Every value is stored exactly as set
 * and no field is computed from another, so sums and dates are never checked against each other.
 * It extends AbsBean, whereas the other beans here extend AbsJavaBean. Most setters return this
 * for chaining; those for productType, leasebackGoldGiveGoldAmount and leasebackCouponAwardAmount
 * return void.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillDetailBean extends AbsBean {

    /**
     * memberId, orderNO and productId are plain strings with no format check; each is null until
     * set.
     */
    private String memberId;
    private String orderNO;
    private String productId;
    /**
     * addTime, endTime and successTime are independent strings; the bean does not check that they
     * come in order.
     */
    private String addTime;
    private String endTime;
    private String successTime;
    private double goldPrice;
    /**
     * processingFee and fee are separate doubles; nothing here adds them or takes one from the
     * other.
     */
    private double processingFee; //管理费
    /**
     * beans is an int count and beanGram its gram figure kept in a separate field; setting one
     * does not update the other.
     */
    private int beans;//M豆
    private double beanGram;//M豆克数
    /**
     * couponGram and couponId are independent, so a gram amount can be held with a null couponId,
     * or an id with 0.0 grams.
     */
    private double couponGram;//礼券克数
    private String couponId;
    /**
     * payGram, beanGram and couponGram sit beside totalGram with no rule linking them: totalGram
     * 10 with payGram 8 and couponGram 1 is kept as is, though the parts sum to 9.
     */
    private double payGram;//黄金克数
    private double fee;//费用
    private double totalGram;//总克数
    /**
     * portion is an int count that reads 0 until set; the bean does not relate it to any gram
     * field.
     */
    private int portion; //份数
    /**
     * status is a bare int code; the text in statusMark is a separate field and is not derived
     * from it.
     */
    private int status;//状态
    /**
     * frozenTime and modifyTime are plain strings with no parsing or ordering check.
     */
    private String frozenTime;
    private String source;
    private int readed; //是否阅读
    /**
     * totalAmount and payAmount are separate doubles; payAmount is not computed from totalAmount
     * minus any discount here.
     */
    private double totalAmount;
    private double payAmount;

    /**
     * name and mobile are stored as given, with no format check, and are null until set.
     */
    private String name;//名字
    private int index;
    private String mobile;//手机号
    private String statusMark;
    /**
     * lockDays is an int and lockMark a separate string; changing one leaves the other as it was.
     */
    private int lockDays;
    private String modifyTime;
    private String couponMark;
    private String lockMark;
    private String productName;

    /**
     * The two payment deadline values have different types, long and int, and names that give
     * seconds and minutes; the bean converts nothing between them, so code comparing them must
     * bring them to one unit itself.
     */
    private long stopPayTimeSecond;
    private int unpaidTimeMinute;

    //租金
    private int leasebackDays;
    /**
     * The leaseback start, end and settlement dates are separate strings; nothing checks that the
     * end follows the start or works out leasebackDays from them.
     */
    private String leasebackStartTime;//出租日期
    private String leasebackEndTime;//到期日期
    private String leasebackActualTime;//实际结算日
    /**
     * leasebackDeductibleDays is an int kept apart from leasebackDays; no subtraction between them
     * happens here.
     */
    private int leasebackDeductibleDays;//抵扣租天
    /**
     * Leaseback income is kept both as an amount and as a bean count, with an int type code beside
     * them; the bean does not choose which one applies.
     */
    private double leasebackIncomeAmount;//租金收益
    private int leasebackIncomeBeans;//租金M豆
    private int leasebackIncomeType;//租金馈赠类型

    //租金活动
    private int leasebackDiscountAmountType;//金额类型
    /**
     * leasebackDiscountAmount, discountAmount and firstAmount are stored as given; none of them is
     * applied to totalAmount or payAmount here.
     */
    private double leasebackDiscountAmount;//折扣金额
    private double discountAmount;//折扣金额一期
    private double firstAmount;//租金活动礼券

    /**
     * leasebackTimes is an int count that reads 0 until set.
     */
    private int leasebackTimes;//租期次数
    /**
     * These two award amounts have void setters, unlike the leaseback fields above, so they must
     * be set as separate statements outside a chain.
     */
    private double leasebackGoldGiveGoldAmount;
    private double leasebackCouponAwardAmount;
    /**
     * productType is an int code with a void setter; it is separate from productId and
     * productName.
     */
    private int productType;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public double getLeasebackGoldGiveGoldAmount() {
        return leasebackGoldGiveGoldAmount;
    }

    public void setLeasebackGoldGiveGoldAmount(double leasebackGoldGiveGoldAmount) {
        this.leasebackGoldGiveGoldAmount = leasebackGoldGiveGoldAmount;
    }

    public double getLeasebackCouponAwardAmount() {
        return leasebackCouponAwardAmount;
    }

    public void setLeasebackCouponAwardAmount(double leasebackCouponAwardAmount) {
        this.leasebackCouponAwardAmount = leasebackCouponAwardAmount;
    }

    public double getLeasebackDiscountAmount() {
        return leasebackDiscountAmount;
    }

    public BillDetailBean setLeasebackDiscountAmount(double leasebackDiscountAmount) {
        this.leasebackDiscountAmount = leasebackDiscountAmount;
        return this;
    }

    public int getLeasebackDiscountAmountType() {
        return leasebackDiscountAmountType;
    }

    public BillDetailBean setLeasebackDiscountAmountType(int leasebackDiscountAmountType) {
        this.leasebackDiscountAmountType = leasebackDiscountAmountType;
        return this;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public BillDetailBean setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    public double getFirstAmount() {
        return firstAmount;
    }

    public BillDetailBean setFirstAmount(double firstAmount) {
        this.firstAmount = firstAmount;
        return this;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public BillDetailBean setLeasebackDays(int leasebackDays) {
        this.leasebackDays = leasebackDays;
        return this;
    }

    public String getLeasebackStartTime() {
        return leasebackStartTime;
    }

    public BillDetailBean setLeasebackStartTime(String leasebackStartTime) {
        this.leasebackStartTime = leasebackStartTime;
        return this;
    }

    public String getLeasebackEndTime() {
        return leasebackEndTime;
    }

    public BillDetailBean setLeasebackEndTime(String leasebackEndTime) {
        this.leasebackEndTime = leasebackEndTime;
        return this;
    }

    public String getLeasebackActualTime() {
        return leasebackActualTime;
    }

    public BillDetailBean setLeasebackActualTime(String leasebackActualTime) {
        this.leasebackActualTime = leasebackActualTime;
        return this;
    }

    public int getLeasebackDeductibleDays() {
        return leasebackDeductibleDays;
    }

    public BillDetailBean setLeasebackDeductibleDays(int leasebackDeductibleDays) {
        this.leasebackDeductibleDays = leasebackDeductibleDays;
        return this;
    }

    public double getLeasebackIncomeAmount() {
        return leasebackIncomeAmount;
    }

    public BillDetailBean setLeasebackIncomeAmount(double leasebackIncomeAmount) {
        this.leasebackIncomeAmount = leasebackIncomeAmount;
        return this;
    }

    public int getLeasebackIncomeBeans() {
        return leasebackIncomeBeans;
    }

    public BillDetailBean setLeasebackIncomeBeans(int leasebackIncomeBeans) {
        this.leasebackIncomeBeans = leasebackIncomeBeans;
        return this;
    }

    public int getLeasebackIncomeType() {
        return leasebackIncomeType;
    }

    public BillDetailBean setLeasebackIncomeType(int leasebackIncomeType) {
        this.leasebackIncomeType = leasebackIncomeType;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public BillDetailBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * Returns 0 when never set, which the bean does not tell apart from a deadline of zero.
     */
    public long getStopPayTimeSecond() {
        return stopPayTimeSecond;
    }

    public BillDetailBean setStopPayTimeSecond(long stopPayTimeSecond) {
        this.stopPayTimeSecond = stopPayTimeSecond;
        return this;
    }

    /**
     * Like stopPayTimeSecond, this reads 0 when unset; the two values are stored separately and
     * never kept in step.
     */
    public int getUnpaidTimeMinute() {
        return unpaidTimeMinute;
    }

    public BillDetailBean setUnpaidTimeMinute(int unpaidTimeMinute) {
        this.unpaidTimeMinute = unpaidTimeMinute;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public BillDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public BillDetailBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public BillDetailBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public BillDetailBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public BillDetailBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public BillDetailBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public BillDetailBean setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
        return this;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public BillDetailBean setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
        return this;
    }

    public int getBeans() {
        return beans;
    }

    public BillDetailBean setBeans(int beans) {
        this.beans = beans;
        return this;
    }

    public double getBeanGram() {
        return beanGram;
    }

    public BillDetailBean setBeanGram(double beanGram) {
        this.beanGram = beanGram;
        return this;
    }

    public double getCouponGram() {
        return couponGram;
    }

    public BillDetailBean setCouponGram(double couponGram) {
        this.couponGram = couponGram;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public BillDetailBean setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillDetailBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getPortion() {
        return portion;
    }

    public BillDetailBean setPortion(int portion) {
        this.portion = portion;
        return this;
    }

    public double getFee() {
        return fee;
    }

    public BillDetailBean setFee(double fee) {
        this.fee = fee;
        return this;
    }

    public double getPayGram() {
        return payGram;
    }

    public BillDetailBean setPayGram(double payGram) {
        this.payGram = payGram;
        return this;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public BillDetailBean setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public BillDetailBean setPayAmount(double payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillDetailBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getFrozenTime() {
        return frozenTime;
    }

    public BillDetailBean setFrozenTime(String frozenTime) {
        this.frozenTime = frozenTime;
        return this;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public BillDetailBean setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public int getLockDays() {
        return lockDays;
    }

    public BillDetailBean setLockDays(int lockDays) {
        this.lockDays = lockDays;
        return this;
    }

    public int getLeasebackTimes() {
        return leasebackTimes;
    }

    public BillDetailBean setLeasebackTimes(int leasebackTimes) {
        this.leasebackTimes = leasebackTimes;
        return this;
    }

    public int getReaded() {
        return readed;
    }

    public BillDetailBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public BillDetailBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getName() {
        return name;
    }

    public BillDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public BillDetailBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getStatusMark() {
        return statusMark;
    }

    public BillDetailBean setStatusMark(String statusMark) {
        this.statusMark = statusMark;
        return this;
    }

    public String getCouponMark() {
        return couponMark;
    }

    public BillDetailBean setCouponMark(String couponMark) {
        this.couponMark = couponMark;
        return this;
    }

    public String getLockMark() {
        return lockMark;
    }

    public BillDetailBean setLockMark(String lockMark) {
        this.lockMark = lockMark;
        return this;
    }
}
