/*
 * Carries one accrual record: order number, an integer type, remark, a whole-number gold bean
 * count, a fractional gram amount, member id, and the add and success times kept as plain strings.
 * Its fields match OtayoniiRecordsBean one for one, yet neither type can stand in for the other.
 * Each setter returns this so calls chain.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsBean;

/**
 * 入账明细列表bean
 */
public class JalnoLixAccrualItemBean extends AbsBean {

    /**
     * 订单号
     */
    private String orderNO;

    /**
     * 类型
     */
    private int type;

    /**
     * 备注
     */
    private String remark;

    /**
     * 金币数
     */
    private int goldBean;

    /**
     * 会员id
     */
    private String memberId;

    /**
     * 克
     */
    private double goldGram;

    /**
     * 添加时间
     */
    private String addTime;

    /**
     * 成功时间
     */
    private String successTime;

    public String getOrderNO() {
        return orderNO;
    }

    public JalnoLixAccrualItemBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    /**
     * The type code is not interpreted here; unset, it reads 0.
     */
    public int getType() {
        return type;
    }

    public JalnoLixAccrualItemBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public JalnoLixAccrualItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public JalnoLixAccrualItemBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public JalnoLixAccrualItemBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * A double holds binary approximations, so grams summed across rows can show tails, for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getGoldGram() {
        return goldGram;
    }

    public JalnoLixAccrualItemBean setGoldGram(double goldGram) {
        this.goldGram = goldGram;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public JalnoLixAccrualItemBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    /**
     * Null until set; no date parsing happens here, so successTime and addTime come back exactly
     * as received.
     */
    public String getSuccessTime() {
        return successTime;
    }

    public JalnoLixAccrualItemBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }
}
