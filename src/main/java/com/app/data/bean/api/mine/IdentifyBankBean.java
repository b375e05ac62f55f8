/*
 * A bank recognized from a card number, with its status and deposit limits. Unlike BankBean, it
 * has no onceType/dayType flags, so its limits come without a type marker.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 按卡号识别出的银行
 */
public class IdentifyBankBean extends AbsJavaBean {

    private String bankName;
    private String bankCode;
    private int status;
    private BigDecimal amountOnce;
    private BigDecimal amountDay;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getAmountOnce() {
        return amountOnce;
    }

    public BigDecimal getAmountDay() {
        return amountDay;
    }
}
