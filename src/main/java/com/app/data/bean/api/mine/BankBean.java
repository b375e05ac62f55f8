/*
 * A bound bank card: holder, ID number, bank, card number and type, signing number, icon, status,
 * and deposit and withdrawal limits. Deposit limits are paired with onceType and dayType flags;
 * withdrawal limits carry no flag of their own.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 银行卡
 * status：2、3、4 时该银行不可绑定；onceType/dayType 2 表示有限额
 */
public class BankBean extends AbsJavaBean {

    private String name;//持卡人
    private String idCard;//身份证号
    private String bankName;
    private String bankCode;
    private String cardNo;//卡号
    /**
     * An unset 0 falls under the non-1 case, so it is treated the same as a closing card.
     */
    private int cardType;//1 支付卡（可解绑） 其他 关单卡（可换卡）
    private String signNo;//签约号，解绑用
    private String img;//银行图标
    /**
     * status has a setter, so a caller can overwrite it after loading.
     */
    private int status;
    private BigDecimal amountOnce;//单笔充值限额
    private BigDecimal amountDay;//单日充值限额
    /**
     * amountOnce marks a real cap only when onceType is 2, e.g. onceType 2 with amountOnce 5000
     * caps one deposit at 5000; dayType pairs with amountDay the same way.
     */
    private int onceType;
    private int dayType;
    private BigDecimal withdrawAmountOnce;//单笔提现限额
    private BigDecimal withdrawAmountDay;//单日提现限额

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * The five setters, for bankName, bankCode, status, amountOnce and amountDay, match the five
     * fields of IdentifyBankBean, so a recognized bank's data can be copied in.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getSignNo() {
        return signNo;
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BigDecimal getAmountOnce() {
        return amountOnce;
    }

    public void setAmountOnce(BigDecimal amountOnce) {
        this.amountOnce = amountOnce;
    }

    public BigDecimal getAmountDay() {
        return amountDay;
    }

    public void setAmountDay(BigDecimal amountDay) {
        this.amountDay = amountDay;
    }

    public int getOnceType() {
        return onceType;
    }

    public int getDayType() {
        return dayType;
    }

    public BigDecimal getWithdrawAmountOnce() {
        return withdrawAmountOnce;
    }

    public BigDecimal getWithdrawAmountDay() {
        return withdrawAmountDay;
    }
}
