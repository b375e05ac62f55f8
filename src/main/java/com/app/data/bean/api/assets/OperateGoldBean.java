/*
 * Carries settings for a gold operation: coin minimum and maximum, exchange origin and type, an
 * SMS flag, abatement type and date, an expire type, and the gram and coin figures of a transfer.
 * Every setter stores its value unchecked and returns the bean for chaining.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class OperateGoldBean extends AbsJavaBean {
    //定投起购蝌蚪
    private int goldBeanMin;
    //定投最高蝌蚪
    private int goldBeanMax;
    //兑换来源
    private int exchangeOrigin;
    //兑换类型
    private int exchangeType;
    /**
     * isSmsMessage is an int, not a boolean; any value is accepted and an unset bean reads 0.
     */
    private int isSmsMessage;
    //赎回类型
    private int abatementType;
    //折损的时间；
    private String abatementDate;
    private int expireType;
    //转入定期折成克数
    private int goldGram;
    //转入定期折成蝌蚪
    private int goldBeanNum;

    public int getGoldBeanNum() {
        return goldBeanNum;
    }

    public OperateGoldBean setGoldBeanNum(int goldBeanNum) {
        this.goldBeanNum = goldBeanNum;
        return this;
    }

    public int getGoldGram() {
        return goldGram;
    }

    /**
     * goldGram is an int, so only whole grams fit; a fraction must be handled by the caller before
     * setting, for example (int) 2.5 gives 2.
     */
    public OperateGoldBean setGoldGram(int goldGram) {
        this.goldGram = goldGram;
        return this;
    }

    public int getExpireType() {
        return expireType;
    }

    public OperateGoldBean setExpireType(int expireType) {
        this.expireType = expireType;
        return this;
    }

    public String getAbatementDate() {
        return abatementDate;
    }

    /**
     * The date is kept as the given string with no parsing or format check.
     */
    public OperateGoldBean setAbatementDate(String abatementDate) {
        this.abatementDate = abatementDate;
        return this;
    }

    public int getAbatementType() {
        return abatementType;
    }

    public OperateGoldBean setAbatementType(int abatementType) {
        this.abatementType = abatementType;
        return this;
    }

    public int getIsSmsMessage() {
        return isSmsMessage;
    }

    public OperateGoldBean setIsSmsMessage(int isSmsMessage) {
        this.isSmsMessage = isSmsMessage;
        return this;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public OperateGoldBean setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
        return this;
    }

    public int getExchangeOrigin() {
        return exchangeOrigin;
    }

    public OperateGoldBean setExchangeOrigin(int exchangeOrigin) {
        this.exchangeOrigin = exchangeOrigin;
        return this;
    }

    public int getGoldBeanMin() {
        return goldBeanMin;
    }

    /**
     * No check keeps goldBeanMin at or below goldBeanMax; setting 500 then a max of 100 stores
     * both as given.
     */
    public OperateGoldBean setGoldBeanMin(int goldBeanMin) {
        this.goldBeanMin = goldBeanMin;
        return this;
    }

    public int getGoldBeanMax() {
        return goldBeanMax;
    }

    public OperateGoldBean setGoldBeanMax(int goldBeanMax) {
        this.goldBeanMax = goldBeanMax;
        return this;
    }
}
