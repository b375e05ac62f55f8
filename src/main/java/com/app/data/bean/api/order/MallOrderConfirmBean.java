/*
 * Holds the confirmation data for a mall order: items, address, logistics name, invoice data and
 * totals. Unlike the gold lease confirmation, money values here are doubles rather than strings,
 * and every member is a plain accessor with no fallback or formatting logic.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.mall.AddressBean;

import java.util.List;

/***
 * 商城订单确认信息
 *
 */
public class MallOrderConfirmBean {
    private String logisticsName;
    /**
     * totalProcess, totalAmount, expressFee and payAmount are doubles that default to 0.0 when not
     * set, so a zero cannot be told apart from a missing value.
     */
    private double totalProcess;
    private double totalAmount;
    private AddressBean address;
    private double expressFee;
    private double payAmount;

    /**
     * invoiceInfo, invoiceContent and invoiceNum are stored independently, and the class does not
     * keep them in step.
     */
    private InvoiceItemBean invoiceInfo;//发票信息内容
    private String invoiceContent;
    private int invoiceNum;
    private int addressNumber;//收货地址数量

    /**
     * items may be null when not set, and getItems returns this same list reference, so changes to
     * it affect the bean.
     */
    private List<MallOrderGoodsBean> items;

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public int getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(int addressNumber) {
        this.addressNumber = addressNumber;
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

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public double getTotalProcess() {
        return totalProcess;
    }

    public void setTotalProcess(double totalProcess) {
        this.totalProcess = totalProcess;
    }

    public List<MallOrderGoodsBean> getItems() {
        return items;
    }

    public void setItems(List<MallOrderGoodsBean> items) {
        this.items = items;
    }
}
