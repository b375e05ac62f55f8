/*
 * Describes one record: an order number, an int type, a remark, coin and gram amounts, a member id
 * and add and success times, all set through chained setters that return the bean.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class OtayoniiDetailBean extends AbsJavaBean {
    private String orderNO;
    /**
     * type accepts any int; unset it reads 0.
     */
    private int type;
    private String remark;
    /**
     * goldBean is a whole-number int while goldGram is a double, so grams may carry fractions that
     * coins cannot, and nothing converts one into the other.
     */
    private int goldBean;
    private String memberId;
    private double goldGram;
    /**
     * Both times are plain strings with no parsing; each stays null until set.
     */
    private String addTime;
    private String successTime;

    public String getOrderNO() {
        return orderNO;
    }

    public OtayoniiDetailBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public int getType() {
        return type;
    }

    public OtayoniiDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public OtayoniiDetailBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public OtayoniiDetailBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public OtayoniiDetailBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public double getGoldGram() {
        return goldGram;
    }

    public OtayoniiDetailBean setGoldGram(double goldGram) {
        this.goldGram = goldGram;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public OtayoniiDetailBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public OtayoniiDetailBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }
}
