/*
 * Holds the full detail of one order or pickup: identifiers, fees, status, buyer and shop contact
 * data, shipping and logistics data, and the time of each stage. It is a data holder only. Each
 * setter stores its argument and returns this so calls chain, each getter returns the stored
 * value, and unset fields read 0 or null. No method relates the fields to one another, so totals,
 * status changes and time order are not kept consistent here.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillOrderDetailBean extends AbsJavaBean {

    /**
     * Cased differently from tbillNO and orderNO in the lease beans, so copying between those
     * classes and this one needs explicit mapping.
     */
    private String tbillNo;
    private String orderNo;
    private String memberId;//会员编号
    private double fee;//提货金额
    private double processingFee;//加工费
    private double courierFee;//快递费用
    /**
     * Stored as given, not computed; for example, fee 100, processingFee 20 and courierFee 10
     * leave this at whatever was set, not 130.
     */
    private double actualAmount;//实际支付
    /**
     * The codes are held in an int, so leading zeros are lost: 0100 reads back as 100 and 0200 as
     * 200. Comparisons should use 100, not the literal 0100, which Java reads as octal 64. The
     * default 0 matches none of the listed codes.
     */
    private int status;//订单状态-提货0100，包装0200，加工0300 备货2000已完成1000
    /**
     * Personal contact data is kept as plain strings with no format check.
     */
    private String fullname;//姓名
    private String cellphone;//联系电话
    private String shopName;//加工门店名称
    private String shopAddress;//加工门店地址
    private String contactMobile;//加工门店客服电话
    /**
     * One combined string; province, city, district and street are not split into separate fields.
     */
    private String address;//收货地址省市区和详细地址
    private String remark;//买家备注
    /**
     * Null until set; nothing ties it to closeTime being set.
     */
    private String closeRemark;//订单关闭原因
    private String deliverTime;//发货时间
    /**
     * Free-form delivery text; nothing here parses it into the logistics fields below, which are
     * set on their own.
     */
    private String data;//发货信息
    private String logisticsName;//物流公司
    private String logisticsNo;//物流单号
    private String finalTime;//确认收货时间
    /**
     * Every time here is an unparsed string, so putting stages in order, such as addTimeString
     * before finalTime, is up to the caller.
     */
    private String addTimeString;//下单时间
    private String modifyTimeString;//最后一次编辑时间
    private String successTime;//订单结束时间
    private String closeTime;//订单取消时间
    /**
     * Three values are listed here, and an unset field reads 0, the first of them, so an unread
     * order and a never-set flag look the same.
     */
    private int readed;//是否阅读0未阅读，1已阅读，2已处理
    private double gram;
    /**
     * A plain int with no listed codes in this class; it is stored and returned unchanged.
     */
    private int type;
    private String tbillTime;
    private String source;
    /**
     * Product name and id are separate strings; setting one does not look up or change the other.
     */
    private String productName;
    private String productId;

    public String getShopName() {
        return shopName;
    }

    /**
     * Returns this, so the shop details chain; for example,
     * setShopName(a).setShopAddress(b).setContactMobile(c) fills all three on one bean.
     */
    public BillOrderDetailBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public BillOrderDetailBean setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
        return this;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public BillOrderDetailBean setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
        return this;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public BillOrderDetailBean setAddTimeString(String addTimeString) {
        this.addTimeString = addTimeString;
        return this;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public BillOrderDetailBean setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
        return this;
    }

    public String getTbillNo() {
        return tbillNo;
    }

    public BillOrderDetailBean setTbillNo(String tbillNo) {
        this.tbillNo = tbillNo;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BillOrderDetailBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public BillOrderDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public double getFee() {
        return fee;
    }

    public BillOrderDetailBean setFee(double fee) {
        this.fee = fee;
        return this;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public BillOrderDetailBean setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
        return this;
    }

    public double getCourierFee() {
        return courierFee;
    }

    public BillOrderDetailBean setCourierFee(double courierFee) {
        this.courierFee = courierFee;
        return this;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public BillOrderDetailBean setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillOrderDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getFullname() {
        return fullname;
    }

    public BillOrderDetailBean setFullname(String fullname) {
        this.fullname = fullname;
        return this;
    }

    public String getCellphone() {
        return cellphone;
    }

    public BillOrderDetailBean setCellphone(String cellphone) {
        this.cellphone = cellphone;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public BillOrderDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public BillOrderDetailBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getCloseRemark() {
        return closeRemark;
    }

    public BillOrderDetailBean setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
        return this;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public BillOrderDetailBean setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
        return this;
    }

    public String getData() {
        return data;
    }

    public BillOrderDetailBean setData(String data) {
        this.data = data;
        return this;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public BillOrderDetailBean setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
        return this;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public BillOrderDetailBean setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
        return this;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public BillOrderDetailBean setFinalTime(String finalTime) {
        this.finalTime = finalTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public BillOrderDetailBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public BillOrderDetailBean setCloseTime(String closeTime) {
        this.closeTime = closeTime;
        return this;
    }

    public int getType() {
        return type;
    }

    public BillOrderDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getReaded() {
        return readed;
    }

    public BillOrderDetailBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public double getGram() {
        return gram;
    }

    public BillOrderDetailBean setGram(double gram) {
        this.gram = gram;
        return this;
    }

    public String getTbillTime() {
        return tbillTime;
    }

    public BillOrderDetailBean setTbillTime(String tbillTime) {
        this.tbillTime = tbillTime;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BillOrderDetailBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public BillOrderDetailBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public BillOrderDetailBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
