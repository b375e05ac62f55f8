/*
 * Holds one row of an order listing as mutable fields. It covers type and status codes, BigDecimal
 * totals, recipient, shipping and time strings, a readed value and the row's ItemListBean list.
 * Setters store values unchanged and return this, and getters return the stored values or the Java
 * defaults. GoodsOrderBean carries a list of these rows.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsOrderItemBean extends AbsBean {

    private int orderType;
    /**
     * Money and weight fields are BigDecimal and independent of each other. Nothing here derives
     * amount from money, processCost and expressFee, so each is set separately.
     */
    private BigDecimal money;
    private BigDecimal processCost;
    private BigDecimal expressFee;
    private BigDecimal amount;
    private BigDecimal totalGram;
    private String fullName;
    private String telephone;
    private String address;
    private String zipCode;
    /**
     * Times are kept as raw strings without parsing or format checks.
     */
    private String payTime;
    private String addTime;
    /**
     * Recipient and logistics fields are plain strings stored as given; null and empty strings are
     * kept as they are.
     */
    private String userName;
    private String logisticsName;
    private String logisticsTel;
    private String logisticsNo;
    private String sendTime;
    /**
     * status and orderType are bare int codes accepted as given; nothing here limits their range.
     */
    private int status;
    /**
     * readed is a plain int, so any value is stored; if it is never set it reads 0.
     */
    private int readed;
    private String hint;
    private String serial;

    /**
     * Null until setItemList is called; getItemList then returns that same list object, not a
     * copy.
     */
    private List<ItemListBean> itemList;


    public int getReaded() {
        return readed;
    }

    /**
     * Returns this, so a row can be updated inline, as in item.setReaded(1).getStatus().
     */
    public GoodsOrderItemBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public String getSerial() {
        return serial;
    }

    public GoodsOrderItemBean setSerial(String serial) {
        this.serial = serial;
        return this;
    }

    public int getOrderType() {
        return orderType;
    }

    public GoodsOrderItemBean setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public GoodsOrderItemBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public GoodsOrderItemBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public BigDecimal getExpressFee() {
        return expressFee;
    }

    public GoodsOrderItemBean setExpressFee(BigDecimal expressFee) {
        this.expressFee = expressFee;
        return this;
    }

    public BigDecimal getProcessCost() {
        return processCost;
    }

    public GoodsOrderItemBean setProcessCost(BigDecimal processCost) {
        this.processCost = processCost;
        return this;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public GoodsOrderItemBean setMoney(BigDecimal money) {
        this.money = money;
        return this;
    }

    public BigDecimal getTotalGram() {
        return totalGram;
    }

    public GoodsOrderItemBean setTotalGram(BigDecimal totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Stores the reference. BigDecimal is immutable, so another holder of the same object cannot
     * change this value afterwards.
     */
    public GoodsOrderItemBean setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public String getPayTime() {
        return payTime;
    }

    public GoodsOrderItemBean setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public String getSendTime() {
        return sendTime;
    }

    public GoodsOrderItemBean setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public GoodsOrderItemBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public GoodsOrderItemBean setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
        return this;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public GoodsOrderItemBean setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public GoodsOrderItemBean setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public GoodsOrderItemBean setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public GoodsOrderItemBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getZipCode() {
        return zipCode;
    }

    public GoodsOrderItemBean setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public String getLogisticsTel() {
        return logisticsTel;
    }

    public GoodsOrderItemBean setLogisticsTel(String logisticsTel) {
        this.logisticsTel = logisticsTel;
        return this;
    }

    /**
     * Returns whatever string was last set, or null if none was.
     */
    public String getHint() {
        return hint;
    }

    public GoodsOrderItemBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here; passing null
     * clears the items.
     */
    public GoodsOrderItemBean setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
        return this;
    }
}
