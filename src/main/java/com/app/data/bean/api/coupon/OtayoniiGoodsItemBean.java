/*
 * Describes one gift that can be exchanged for beans: its id, name, type, image, text fields and
 * market price, the bean price, a balance count, the user's own bean count and an end flag.
 * OtayoniiGoodsListBean carries a page of these items. Every setter except setEnd returns this for
 * chaining.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class OtayoniiGoodsItemBean extends AbsJavaBean {
    private int giftId;
    private String giftName;
    private int balance;//剩余可兑换金豆数
    private int price;// 所需支付金豆数
    private int giftType;//礼品类型

    private int usableBean;//我的豆

    /**
     * marketPrice is a double, while the bean price is an int count; this class does not link the
     * two.
     */
    private double marketPrice;
    private String introduction;
    private String remark;
    private String imgUrl;
    /**
     * end is a plain boolean stored as set. Nothing here derives it from usableBean and price, so
     * a caller that compares them must set the flag itself.
     */
    private boolean end;//是否是金豆不足

    public boolean isEnd() {
        return end;
    }

    /**
     * This setter returns void, so unlike the other setters it cannot be chained and must be
     * called as a separate statement.
     */
    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getUsableBean() {
        return usableBean;
    }

    public OtayoniiGoodsItemBean setUsableBean(int usableBean) {
        this.usableBean = usableBean;
        return this;
    }

    public int getGiftId() {
        return giftId;
    }

    public OtayoniiGoodsItemBean setGiftId(int giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public OtayoniiGoodsItemBean setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getBalance() {
        return balance;
    }

    public OtayoniiGoodsItemBean setBalance(int balance) {
        this.balance = balance;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public OtayoniiGoodsItemBean setPrice(int price) {
        this.price = price;
        return this;
    }

    public int getGiftType() {
        return giftType;
    }

    public OtayoniiGoodsItemBean setGiftType(int giftType) {
        this.giftType = giftType;
        return this;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public OtayoniiGoodsItemBean setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public OtayoniiGoodsItemBean setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public OtayoniiGoodsItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public OtayoniiGoodsItemBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}
