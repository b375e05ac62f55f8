/*
 * Holds the detail of one draw record: identifiers, fees, the actual amount, status and type
 * codes, recipient name, phone and address, logistics name and number, several times kept as
 * strings, grams and product. Every setter returns this, so a whole record can be filled in one
 * chain. Three fields are typed Object and so accept a value of any type, while the rest are
 * strings or numbers. No value is derived from another or checked.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillDrawDetailBean extends AbsJavaBean {

    /**
     * addTimeString and modifyTimeString are already strings; the bean holds no parsed time
     * alongside them.
     */
    private String addTimeString;
    private String modifyTimeString;
    /**
     * tbillNo and orderNo are separate identifiers; orderNo is spelled with a lowercase o here but
     * orderNO in BillDetailBean and BillCenterItemBean, so code copying values between them must
     * map the names by hand.
     */
    private String tbillNo;
    private String orderNo;
    private String memberId;
    /**
     * fee, processingFee, courierFee and actualAmount are independent: fee 2, processingFee 1 and
     * courierFee 10 add up to 13, but actualAmount holds whatever was set, or 0.0.
     */
    private double fee;
    private double processingFee; //管理费
    private double courierFee; //快递费
    private double actualAmount;
    /**
     * status is a bare int code, reading 0 until set; no status text is kept beside it.
     */
    private int status;
    /**
     * fullname, cellphone and address are plain strings with no format check, null until set.
     */
    private String fullname;
    private String cellphone;
    private String address;
    /**
     * remark and closeRemark are typed Object, so a reader must check the runtime type before
     * casting; either may also be null.
     */
    private Object remark;
    private Object closeRemark;
    /**
     * deliverTime is a string, held apart from the logistics name and number.
     */
    private String deliverTime;
    /**
     * data is a plain string whose structure the bean does not define or parse.
     */
    private String data;
    /**
     * logisticsName and logisticsNo are set independently, so one may be filled while the other
     * stays null.
     */
    private String logisticsName;
    private String logisticsNo;
    /**
     * finalTime and successTime are strings, but closeTime below is an Object, so time fields
     * cannot all be read the same way.
     */
    private String finalTime;
    private String successTime;
    private Object closeTime;
    /**
     * type and readed are bare int codes that read 0 until set.
     */
    private int type;
    private int readed;
    /**
     * gram is a double with no link to the fee or amount fields.
     */
    private double gram;
    /**
     * tbillTime is a string kept separate from tbillNo; neither is checked against the other.
     */
    private String tbillTime;
    private String source;
    private String productName;
    private String productId;

    public String getAddTimeString() {
        return addTimeString;
    }

    public BillDrawDetailBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public BillDrawDetailBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTbillNo() {
        return tbillNo;
    }

    public BillDrawDetailBean setTbillNo(String tbillNo) {
        this.tbillNo = tbillNo;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BillDrawDetailBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public BillDrawDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public double getFee() {
        return fee;
    }

    public BillDrawDetailBean setFee(double fee) {
        this.fee = fee;
        return this;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public BillDrawDetailBean setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
        return this;
    }

    public double getCourierFee() {
        return courierFee;
    }

    public BillDrawDetailBean setCourierFee(double courierFee) {
        this.courierFee = courierFee;
        return this;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public BillDrawDetailBean setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillDrawDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getFullname() {
        return fullname;
    }

    public BillDrawDetailBean setFullname(String fullname) {
        this.fullname = fullname;
        return this;
    }

    public String getCellphone() {
        return cellphone;
    }

    public BillDrawDetailBean setCellphone(String cellphone) {
        this.cellphone = cellphone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public BillDrawDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Returns the stored Object as is; a caller expecting a String must check instanceof first.
     */
    public Object getRemark() {
        return remark;
    }

    public BillDrawDetailBean setRemark(Object remark) {
        this.remark = remark;
        return this;
    }

    public Object getCloseRemark() {
        return closeRemark;
    }

    public BillDrawDetailBean setCloseRemark(Object closeRemark) {
        this.closeRemark = closeRemark;
        return this;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public BillDrawDetailBean setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
        return this;
    }

    public String getData() {
        return data;
    }

    public BillDrawDetailBean setData(String data) {
        this.data = data;
        return this;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public BillDrawDetailBean setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
        return this;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public BillDrawDetailBean setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
        return this;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public BillDrawDetailBean setFinalTime(String finalTime) {
        this.finalTime = finalTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public BillDrawDetailBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    /**
     * Unlike the other time getters this returns Object, so formatting it needs a type check by
     * the caller.
     */
    public Object getCloseTime() {
        return closeTime;
    }

    public BillDrawDetailBean setCloseTime(Object closeTime) {
        this.closeTime = closeTime;
        return this;
    }

    public int getType() {
        return type;
    }

    public BillDrawDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getReaded() {
        return readed;
    }

    public BillDrawDetailBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public double getGram() {
        return gram;
    }

    public BillDrawDetailBean setGram(double gram) {
        this.gram = gram;
        return this;
    }

    public String getTbillTime() {
        return tbillTime;
    }

    public BillDrawDetailBean setTbillTime(String tbillTime) {
        this.tbillTime = tbillTime;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillDrawDetailBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public BillDrawDetailBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public BillDrawDetailBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
