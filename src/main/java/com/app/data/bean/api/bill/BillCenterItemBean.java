/*
 * Describes one entry of a bill list: order number, grams, type and status codes, gold price,
 * times kept as strings, product, source, read flag, leaseback days, a selection flag and an
 * operation number. Most setters return this for chaining, while setErrMsg and setGoldPrice return
 * void and cannot sit inside a chain. Every value is stored exactly as passed, with no check or
 * conversion.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillCenterItemBean extends AbsJavaBean {

    private String orderNO;
    private double totalGram;
    /**
     * type and status are bare int codes the bean does not define; an unset field reads 0, which
     * cannot be told apart from a code of 0 that was set.
     */
    private int type;
    private double goldPrice;
    /**
     * addTime is a plain string, so sorting entries by time or doing date math needs the caller to
     * parse it first.
     */
    private String addTime;
    private int status;
    private String productId;
    private String productName;
    private String source;
    private String errMsg;
    /**
     * readed is an int rather than a boolean, so any value other than 0 is stored unchanged; it
     * reads 0 until set.
     */
    private int readed;
    private int leasebackDays;
    /**
     * selected starts false and changes only through setSelected; no other member of the bean
     * reads or sets it.
     */
    private boolean selected;

    /**
     * operationNO is kept apart from orderNO; the bean does not link or compare the two numbers.
     */
    private String operationNO;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getType() {
        return type;
    }

    public BillCenterItemBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public BillCenterItemBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public BillCenterItemBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillCenterItemBean setSource(String source) {
        this.source = source;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public BillCenterItemBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillCenterItemBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public BillCenterItemBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public BillCenterItemBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public BillCenterItemBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public int getReaded() {
        return readed;
    }

    public BillCenterItemBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public BillCenterItemBean setLeasebackDays(int leasebackDays) {
        this.leasebackDays = leasebackDays;
        return this;
    }

    public String getOperationNO() {
        return operationNO;
    }

    public BillCenterItemBean setOperationNO(String operationNO) {
        this.operationNO = operationNO;
        return this;
    }
}
