/*
 * Snapshot of a member's holdings in two units: gram amounts as doubles (usable, total, incoming,
 * frozen) and bean counts as ints (usable, frozen, total, incoming, accumulated exchange,
 * exchanged to points). Values are only stored and returned; nothing here derives one figure from
 * another or checks that, say, usable plus frozen equals total. Setters return this, so a response
 * can be filled in one chain such as new OtayoniiInfoBean().setUsableGram(1.5).setFreezeGram(0.5).
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class OtayoniiInfoBean extends AbsJavaBean {

    /** 资产U金-可用金额（单位克） */
    private double usableGram;

    /** 资产U金-累计入账（单位克） */
    private double totalGram;

    /** 资产U金-即将入账（单位克） */
    private double incomeGram;

    /** 可用金币数 */
    private int usableBean;

    /** 冻结金币数 */
    private int freezeBean;

    /** 累计金币数 */
    private int totalBean;

    /** 即将入账金币数 */
    private int incomeBean;

    /** 累计兑换金币数 */
    private int accumulateBean;

    /** 冻结重量 */
    private double freezeGram;

    /** 兑换成积分 */
    private int exchangedBean;


    public int getIncomeBean() {
        return incomeBean;
    }

    public OtayoniiInfoBean setIncomeBean(int incomeBean) {
        this.incomeBean = incomeBean;
        return this;
    }

    /**
     * Grams are doubles while bean counts are ints, so only the gram side can carry fractions, for
     * example 0.25 g beside a whole bean count.
     */
    public double getIncomeGram() {
        return incomeGram;
    }

    public OtayoniiInfoBean setIncomeGram(double incomeGram) {
        this.incomeGram = incomeGram;
        return this;
    }

    public double getTotalGram() {
        return totalGram;
    }

    public OtayoniiInfoBean setTotalGram(double totalGram) {
        this.totalGram = totalGram;
        return this;
    }

    public int getAccumulateBean() {
        return accumulateBean;
    }

    public OtayoniiInfoBean setAccumulateBean(int accumulateBean) {
        this.accumulateBean = accumulateBean;
        return this;
    }

    public double getUsableGram() {
        return usableGram;
    }

    public OtayoniiInfoBean setUsableGram(double usableGram) {
        this.usableGram = usableGram;
        return this;
    }

    public int getFreezeBean() {
        return freezeBean;
    }

    public OtayoniiInfoBean setFreezeBean(int freezeBean) {
        this.freezeBean = freezeBean;
        return this;
    }

    public int getUsableBean() {
        return usableBean;
    }

    public OtayoniiInfoBean setUsableBean(int usableBean) {
        this.usableBean = usableBean;
        return this;
    }

    public double getFreezeGram() {
        return freezeGram;
    }

    public OtayoniiInfoBean setFreezeGram(double freezeGram) {
        this.freezeGram = freezeGram;
        return this;
    }

    public int getExchangedBean() {
        return exchangedBean;
    }

    public OtayoniiInfoBean setExchangedBean(int exchangedBean) {
        this.exchangedBean = exchangedBean;
        return this;
    }
    /**
     * Unset int and double fields read 0, so a missing value cannot be told apart from a real
     * zero.
     */
    public int getTotalBean() {
        return totalBean;
    }

    public OtayoniiInfoBean setTotalBean(int totalBean) {
        this.totalBean = totalBean;
        return this;
    }
}
