/*
 * Carries the fee rebate settings of a coupon as plain fields with getters and chaining setters;
 * no method here applies or combines them. The fields hold rebate and deduction values for the
 * first gram, the first and second gram, and the following grams, together with a gram cap and a
 * selection rule. privilegeType picks between the two rebate modes described beside it, and
 * selectType sets how coupons may be picked.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class CouponFeeBean extends AbsJavaBean {
    private int type;//类型
    /**
     * A primitive int, so a value that was never set reads as 0, the same code as the by-gram
     * mode, and the two cases cannot be told apart.
     */
    private int privilegeType;//优惠券的类型 0按照克重返费 1按照固定费用返费
    private double firstGramPrivilegeMoney;//第一克扣费 
    /**
     * The rebate fields whose names end in Bean are ints, while the matching Money fields are
     * doubles, so fractional values can only be stored in the Money fields.
     */
    private int firstGramPrivilegeBean;//第一克成本返还
    private int firstGramSecPrivilegeBean;//第一克第二克成本返还
    private int firstGramNextPrivilegeBean;//第一克和后面 成本返还
    private double firstGramNextPrivilegeMoney;//第一克和后面扣费
    /**
     * A double, so a cap such as 2.5 grams can be stored; nothing in this class checks any weight
     * against it.
     */
    private double maxPrivilegeGram;//最大可使用克重
    private double firstGramSecPrivilegeMoney;//第一克，第二克扣费 

    /**
     * A value that was never set reads as 0, the first mode listed, and no other value is rejected
     * here.
     */
    private int selectType;//0 可选可不选,1 选择优惠券时全部使用,2 全选全不选

    public double getFirstGramPrivilegeMoney() {
        return firstGramPrivilegeMoney;
    }

    public CouponFeeBean setFirstGramPrivilegeMoney(double firstGramPrivilegeMoney) {
        this.firstGramPrivilegeMoney = firstGramPrivilegeMoney;
        return this;
    }

    public int getFirstGramPrivilegeBean() {
        return firstGramPrivilegeBean;
    }

    public CouponFeeBean setFirstGramPrivilegeBean(int firstGramPrivilegeBean) {
        this.firstGramPrivilegeBean = firstGramPrivilegeBean;
        return this;
    }

    public int getFirstGramSecPrivilegeBean() {
        return firstGramSecPrivilegeBean;
    }

    public CouponFeeBean setFirstGramSecPrivilegeBean(int firstGramSecPrivilegeBean) {
        this.firstGramSecPrivilegeBean = firstGramSecPrivilegeBean;
        return this;
    }

    public int getFirstGramNextPrivilegeBean() {
        return firstGramNextPrivilegeBean;
    }

    public CouponFeeBean setFirstGramNextPrivilegeBean(int firstGramNextPrivilegeBean) {
        this.firstGramNextPrivilegeBean = firstGramNextPrivilegeBean;
        return this;
    }

    public double getMaxPrivilegeGram() {
        return maxPrivilegeGram;
    }

    public CouponFeeBean setMaxPrivilegeGram(double maxPrivilegeGram) {
        this.maxPrivilegeGram = maxPrivilegeGram;
        return this;
    }

    public double getFirstGramSecPrivilegeMoney() {
        return firstGramSecPrivilegeMoney;
    }

    public CouponFeeBean setFirstGramSecPrivilegeMoney(double firstGramSecPrivilegeMoney) {
        this.firstGramSecPrivilegeMoney = firstGramSecPrivilegeMoney;
        return this;
    }

    public int getSelectType() {
        return selectType;
    }

    public CouponFeeBean setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    public int getType() {
        return type;
    }

    public CouponFeeBean setType(int type) {
        this.type = type;
        return this;
    }

    public double getFirstGramNextPrivilegeMoney() {
        return firstGramNextPrivilegeMoney;
    }

    public CouponFeeBean setFirstGramNextPrivilegeMoney(double firstGramNextPrivilegeMoney) {
        this.firstGramNextPrivilegeMoney = firstGramNextPrivilegeMoney;
        return this;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public CouponFeeBean setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
        return this;
    }
}
