/*
 * Holds one order's full record as mutable fields. It covers order type and status codes,
 * BigDecimal money, cost, fee, amount and gram totals, recipient and shipping strings, time
 * strings, coupon and address ids, and its item list. Each setter stores the value unchanged and
 * returns this for chaining, and each getter returns what was stored or the Java default. It has
 * the same fields as GoodsOrderItemBean except readed, plus stopPayTimeSecond, addressId, couponId
 * and couponAmount.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsOrderDetailBean extends AbsBean {

    /**
     * A long, stored as given; nothing in this class changes it over time or checks it against the
     * current time.
     */
    private long stopPayTimeSecond;
    private int orderType;
    /**
     * Money values are BigDecimal and are not summed or checked against each other here. amount is
     * not computed from money, processCost and expressFee, so each one is set on its own.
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
     * Time fields are raw strings with no parsing; an unset one is null, not empty.
     */
    private String payTime;
    private String addTime;
    /**
     * Id fields are ints that default to 0, so an order whose couponId was never set reads 0, the
     * same as an explicit 0.
     */
    private int addressId;
    private int couponId;
    /**
     * couponAmount is an int while the other amounts are BigDecimal, so it holds whole numbers
     * only. A mixed calculation needs BigDecimal.valueOf(couponAmount) first.
     */
    private int couponAmount;
    private String userName;
    private String logisticsName;
    private String logisticsTel;
    private String logisticsNo;
    private String sendTime;
    /**
     * status and orderType are bare int codes; this class gives no meaning to any value and
     * accepts all of them.
     */
    private int status;
    private String hint;
    private String serial;

    /**
     * The line items. This is null until setItemList is called, which is not the same as an empty
     * list.
     */
    private List<ItemListBean> itemList;


    public long getStopPayTimeSecond() {
        return stopPayTimeSecond;
    }

    /**
     * Like every setter here, returns this so calls can be chained, e.g. new
     * GoodsOrderDetailBean().setStatus(1).setSerial(s).
     */
    public GoodsOrderDetailBean setStopPayTimeSecond(long stopPayTimeSecond) {
        this.stopPayTimeSecond = stopPayTimeSecond;
        return this;
    }

    public int getAddressId() {
        return addressId;
    }

    public GoodsOrderDetailBean setAddressId(int addressId) {
        this.addressId = addressId;
        return this;
    }

    public int getCouponId() {
        return couponId;
    }

    public GoodsOrderDetailBean setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    /**
     * Accepts zero or negative values unchanged; no range check is made.
     */
    public GoodsOrderDetailBean setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    public String getLogisticsTel() {
        return logisticsTel;
    }

    public GoodsOrderDetailBean setLogisticsTel(String logisticsTel) {
        this.logisticsTel = logisticsTel;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public GoodsOrderDetailBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getSerial() {
        return serial;
    }

    public GoodsOrderDetailBean setSerial(String serial) {
        this.serial = serial;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public GoodsOrderDetailBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Stored as given, with its scale kept, so setAmount(new BigDecimal("10.00")) later reads back
     * as 10.00, not 10.
     */
    public GoodsOrderDetailBean setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public BigDecimal getExpressFee() {
        return expressFee;
    }

    public GoodsOrderDetailBean setExpressFee(BigDecimal expressFee) {
        this.expressFee = expressFee;
        return this;
    }

    public BigDecimal getProcessCost() {
        return processCost;
    }

    public GoodsOrderDetailBean setProcessCost(BigDecimal processCost) {
        this.processCost = processCost;
        return this;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public GoodsOrderDetailBean setMoney(BigDecimal money) {
        this.money = money;
        return this;
    }

    public BigDecimal getTotalGram() {
        return totalGram;
    }

    public GoodsOrderDetailBean setTotalGram(BigDecimal totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getOrderType() {
        return orderType;
    }

    public GoodsOrderDetailBean setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public GoodsOrderDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getPayTime() {
        return payTime;
    }

    public GoodsOrderDetailBean setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public String getSendTime() {
        return sendTime;
    }

    public GoodsOrderDetailBean setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public GoodsOrderDetailBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public GoodsOrderDetailBean setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public GoodsOrderDetailBean setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
        return this;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public GoodsOrderDetailBean setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public GoodsOrderDetailBean setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public GoodsOrderDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getZipCode() {
        return zipCode;
    }

    public GoodsOrderDetailBean setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }


    /**
     * Returns the stored list itself, so changes made through the result alter this bean's items.
     */
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the given list reference; passing null clears the items.
     */
    public GoodsOrderDetailBean setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
        return this;
    }
}
