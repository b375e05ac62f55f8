/*
 * Describes one gift exchange record: the order number, gift id, name, type and image, when the
 * exchange happened, how many beans were paid, an int status, and the card number and password of
 * the issued voucher. Every setter returns this, so a record can be filled in one chain.
 * OtayoniiExchangesListBean holds a page of these records.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 金豆兑换礼品记录
 */
public class OtayoniiExchangeRecordsBean extends AbsJavaBean {
    /**
     * orderNO is a String, so an order number keeps its exact text, including any leading zeros or
     * letters.
     */
    private String orderNO;
    private int giftId;
    private String giftName;//名称
    private int giftType;//类型
    private String imgUrl;
    private String addTime;//兑换时间
    /**
     * payBeans is a whole int count and cannot hold a fractional bean amount.
     */
    private int payBeans;

    /**
     * status is an int code with no constants defined in this class; it is stored as given and
     * reads 0 until set.
     */
    private int status;
    /**
     * password and cardNO are plain Strings that stay null until set; their setters are
     * independent, so either one can be present without the other.
     */
    private String password;//密码
    private String cardNO;//券码

    public String getOrderNO() {
        return orderNO;
    }

    public OtayoniiExchangeRecordsBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public int getGiftId() {
        return giftId;
    }

    public OtayoniiExchangeRecordsBean setGiftId(int giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public OtayoniiExchangeRecordsBean setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftType() {
        return giftType;
    }

    public OtayoniiExchangeRecordsBean setGiftType(int giftType) {
        this.giftType = giftType;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public OtayoniiExchangeRecordsBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public OtayoniiExchangeRecordsBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public int getPayBeans() {
        return payBeans;
    }

    public OtayoniiExchangeRecordsBean setPayBeans(int payBeans) {
        this.payBeans = payBeans;
        return this;
    }

    public String getCardNO() {
        return cardNO;
    }

    public OtayoniiExchangeRecordsBean setCardNO(String cardNO) {
        this.cardNO = cardNO;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public OtayoniiExchangeRecordsBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public OtayoniiExchangeRecordsBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
