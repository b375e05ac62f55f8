/*
 * Holds the detail view of one order: ids, status codes with their names, times and money as
 * strings, line items, shipping address, logistics, invoice and lease data. Most members are plain
 * accessors, and two of them turn int flags into booleans. getAddress fills a missing address from
 * the logistics info on first read and stores it, so later reads return that same object.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.mall.AddressBean;
import com.app.data.bean.api.products.ProductContractBean;

import java.util.List;

public class CommonOrderDetailsBean {
    private String orderNo;//订单号
    private int orderType;//订单类型
    private int status;//订单状态
    /**
     * Times are kept as strings as received, and nothing here parses, formats or compares them.
     */
    private String submitTime;
    private String payTime;
    private int canRelet;//0不可续租 1可以续租
    private AddressBean address;//收货地址
    private List<OrderItemGoodsBean> items;
    /**
     * Money amounts are strings passed through unchanged, so any arithmetic must parse them first.
     */
    private String totalAmount;// TotalAmount 订单总价
    private String payAmount;// PayAmount 实付金额
    private LogisticsInfoBean logisticsInfo;
    private String closeTime; // 关单时间
    private String closeRemark; // 关单原因
    private String remark; // 备注
    /**
     * Unlike the other amounts, the fee is a double and reads 0.0 when never set.
     */
    private double expressFee; // 快递费
    private String processCost; // 加工费
    private String processPrice; // 加工费
    private String payGoldPrice; // 黄金金价
    private String totalGram;
    private String orderTypeName; //订单类型名字
    private String statusName;//订单状态名字
    /**
     * Stays 0 when not set, and this class does not count it down.
     */
    private int stopPayTimeSecond;
    /**
     * This is an int flag, not a boolean, and unlike canRelet it has no boolean helper, so callers
     * compare the raw code.
     */
    private int readed; //是否已读
    private String invoiceId;    //发票信息id
    private int invoiceNum;
    private String hint;
    /**
     * closeTypeName is stored separately and is not derived from closeType, while
     * CloseTypeEnum.getCloseTypeName maps codes 1 and 2 when a name is needed from the code.
     */
    private int closeType;
    private String closeTypeName;//关闭订单类型
    private int canApplyInvoice;//1 代表可以  0 不可以
    private String leaseTime;//租赁时长(几个月)
    private String endTime;//结束时间
    private String invoiceContent;
    private String totalRentAmount;//总租金
    private int logisticsStatus;//是否显示物流
    private ProductContractBean contractInfo;//租赁时候就，黄金租赁合同
    private ProductContractBean contract;//租赁时候就，黄金加工合同

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public ProductContractBean getContractInfo() {
        return contractInfo;
    }

    public String getTotalRentAmount() {
        return totalRentAmount;
    }

    public void setTotalRentAmount(String totalRentAmount) {
        this.totalRentAmount = totalRentAmount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    /**
     * Only exactly 1 gives true, while 0, an unset field, or any other code such as 2 gives false.
     */
    public boolean canApplyInvoice() {
        return 1 == canApplyInvoice;
    }

    public int getCloseType() {
        return closeType;
    }

    /**
     * True only for 1, so an unset field, which defaults to 0, reads as not renewable.
     */
    public boolean isCanRelet() {
        return this.canRelet == 1;
    }

    /**
     * This getter has a side effect. When address is null and logisticsInfo is set, it builds a
     * new AddressBean from the logistics fields and stores it in address, so the next call returns
     * that object without looking at logisticsInfo again. If both are null it returns null.
     */
    public AddressBean getAddress() {

        //没有收货地址时，用物流信息里的地址补全
        if (logisticsInfo != null && address == null) {
            // Only the area, city, province and street address are copied, and other AddressBean
            // fields keep their defaults.
            address = new AddressBean();
            address.setAreaName(logisticsInfo.getAreaName());
            address.setCityName(logisticsInfo.getCityName());
            address.setProvinceName(logisticsInfo.getProvinceName());
            address.setAddress(logisticsInfo.getAddress());
        }
        return address;
    }

    /**
     * Passing null lets the next getAddress call rebuild the address from logisticsInfo, if that
     * is set.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getPayGoldPrice() {
        return payGoldPrice;
    }

    public void setPayGoldPrice(String payGoldPrice) {
        this.payGoldPrice = payGoldPrice;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCloseTypeName() {
        return closeTypeName;
    }

    public void setCloseTypeName(String closeTypeName) {
        this.closeTypeName = closeTypeName;
    }

    public String getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(String leaseTime) {
        this.leaseTime = leaseTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProcessPrice() {
        return processPrice;
    }

    public void setProcessPrice(String processPrice) {
        this.processPrice = processPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseRemark() {
        return closeRemark;
    }

    public void setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getProcessCost() {
        return processCost;
    }

    public void setProcessCost(String processCost) {
        this.processCost = processCost;
    }

    public String getTotalGram() {
        return totalGram;
    }

    public void setTotalGram(String totalGram) {
        this.totalGram = totalGram;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public int getStopPayTimeSecond() {
        return stopPayTimeSecond;
    }

    public void setStopPayTimeSecond(int stopPayTimeSecond) {
        this.stopPayTimeSecond = stopPayTimeSecond;
    }

    public LogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }

    /**
     * Replacing the logistics info after getAddress has filled the address does not refresh it,
     * because the fill only happens while address is null.
     */
    public void setLogisticsInfo(LogisticsInfoBean logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }


    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns the stored list reference, or null if none was set, and changes made through it
     * affect this bean.
     */
    public List<OrderItemGoodsBean> getItems() {
        return items;
    }

    public void setItems(List<OrderItemGoodsBean> items) {
        this.items = items;
    }
}
