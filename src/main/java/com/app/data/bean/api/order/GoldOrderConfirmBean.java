/*
 * Holds the confirmation data for a gold lease order: price, rent, processing and payment amounts
 * as strings, the shipping fee as a double, the address, two contract beans, invoice info,
 * close-type options and the bank card for closing. Besides accessors, two methods turn fields
 * into display text. getInvoiceTitleStr falls back to fixed text when no invoice info is set, and
 * getExpressFeeStr shows the fee only when it is positive.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.products.ProductContractBean;

/***
 * 黄金租赁订单确认信息
 *
 */
public class GoldOrderConfirmBean {

    /**
     * Every money and weight value except expressFee is a string passed through unchanged, so
     * compare or add them only after parsing.
     */
    private String price;
    private String couponRent;
    private String totalRent;
    private String rentAmount;
    private String processPrice;
    private String totalProcess;
    private String couponId;
    private String payAmount;
    private String totalAmount;
    private String logisticsMinGram;    //满足包邮的金重
    private String endTime;//租赁结束时间
    private String totalGram; //   "投资金重"
    private double expressFee;
    private AddressBean address;
    /**
     * goldRentContract and leaseContract are separate beans of the same type, and each getter
     * returns its own field as stored, null when unset.
     */
    private ProductContractBean goldRentContract;//黄金租赁合同
    private ProductContractBean leaseContract;//黄金加工合同
    private String tisp;
    private InvoiceItemBean invoiceInfo;//发票信息内容,如果发票信息内容为空就是没有填写发票信息
    /**
     * Which of these two amounts applies depends on closeType: by their notes the lease amount
     * goes with code 2 and the express amount with code 1. This class does not choose between
     * them.
     */
    private String leaseClosePayAmount; //金饰加工 委托回收方式需要付款的费用
    private String expressClosePayAmount; //金饰加工 实物递送方式需要付款费用
    /**
     * closeType holds the chosen code, using the same 1 and 2 as CloseTypeEnum, while
     * supportCloseType is a separate int whose encoding this class does not interpret.
     */
    private int closeType;   //订单关闭类型：1实物寄送  2委托回收
    private String leaseMouth; //租金同时，额外的信息
    private int supportCloseType;//支持的订单关闭类型
    private String invoiceContent;
    private int invoiceNum; //发票数量如果有就是1，没有就是0
    private int addressNumber;//收货地址数量
    /**
     * Held as set, and it is not checked against closeType.
     */
    private BankBean closeBankCard;//关闭订单使用的银行卡

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public BankBean getCloseBankCard() {
        return closeBankCard;
    }

    public void setCloseBankCard(BankBean closeBankCard) {
        this.closeBankCard = closeBankCard;
    }

    public int getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(int addressNumber) {
        this.addressNumber = addressNumber;
    }

    /**
     * Reads invoiceInfo through its getter. A null gives the fixed not-filled text, and otherwise
     * the stored invoice title is returned unchanged.
     */
    public String getInvoiceTitleStr() {

        if (getInvoiceInfo() == null) {
            return "未填写";
        }
        return getInvoiceInfo().getInvoiceTitle();
    }

    /**
     * A fee above zero is shown by concatenating the double, so 15.5 gives "15.5" and 10 gives
     * "10.0". Zero or a negative fee shows the fixed free-shipping text instead.
     */
    public String getExpressFeeStr() {

        if (expressFee> 0) {
            return expressFee + "";
        }
        return "平台包邮";
    }

    public InvoiceItemBean getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceItemBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getTotalGram() {
        return totalGram;
    }

    public void setTotalGram(String totalGram) {
        this.totalGram = totalGram;
    }

    public String getLeaseMouth() {
        return leaseMouth;
    }

    public void setLeaseMouth(String leaseMouth) {
        this.leaseMouth = leaseMouth;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCouponRent() {
        return couponRent;
    }

    public void setCouponRent(String couponRent) {
        this.couponRent = couponRent;
    }

    public String getTotalRent() {
        return totalRent;
    }

    public void setTotalRent(String totalRent) {
        this.totalRent = totalRent;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getProcessPrice() {
        return processPrice;
    }

    public void setProcessPrice(String processPrice) {
        this.processPrice = processPrice;
    }

    public String getTotalProcess() {
        return totalProcess;
    }

    public void setTotalProcess(String totalProcess) {
        this.totalProcess = totalProcess;
    }

    public int getSupportCloseType() {
        return supportCloseType;
    }

    public void setSupportCloseType(int supportCloseType) {
        this.supportCloseType = supportCloseType;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getTisp() {
        return tisp;
    }

    public void setTisp(String tisp) {
        this.tisp = tisp;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLogisticsMinGram() {
        return logisticsMinGram;
    }

    public void setLogisticsMinGram(String logisticsMinGram) {
        this.logisticsMinGram = logisticsMinGram;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Unlike the order details bean, this getter fills in nothing, so it returns null when no
     * address was set.
     */
    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public ProductContractBean getGoldRentContract() {
        return goldRentContract;
    }

    public void setGoldRentContract(ProductContractBean goldRentContract) {
        this.goldRentContract = goldRentContract;
    }

    public ProductContractBean getLeaseContract() {
        return leaseContract;
    }

    public void setLeaseContract(ProductContractBean leaseContract) {
        this.leaseContract = leaseContract;
    }

    public String getExpressClosePayAmount() {
        return expressClosePayAmount;
    }

    public void setExpressClosePayAmount(String expressClosePayAmount) {
        this.expressClosePayAmount = expressClosePayAmount;
    }

    public String getLeaseClosePayAmount() {
        return leaseClosePayAmount;
    }

    public void setLeaseClosePayAmount(String leaseClosePayAmount) {
        this.leaseClosePayAmount = leaseClosePayAmount;
    }
}
