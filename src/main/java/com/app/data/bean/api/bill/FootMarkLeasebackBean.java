/*
 * One leaseback in an order's footprint timeline, with its period, price, income, reward, discount
 * and coupon. Only position, hideDot and onlyOne can be changed here; the rest is read-only.
 * Income is either money or beans, picked by incomeType, and the discount unit is picked by
 * discountAmountType.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

/**
 * 提单足迹：一次回租
 * position、hideDot、onlyOne 由界面设置
 */
public class FootMarkLeasebackBean extends AbsJavaBean {

    /**
     * For a list, the entry at 0-based index i gets position i + 1, e.g. the third entry gets 3.
     */
    private int position;//第几次回租，从1开始
    private String startTime;
    private String endTime;
    private int leasebackDays;//回租天数
    private double goldPrice;//回租金价
    /**
     * incomeType picks which of incomeAmount and incomeBeans applies, e.g. 2 means incomeBeans is
     * the figure to show.
     */
    private int incomeType;//1 租金 2 金豆
    private double incomeAmount;//租金
    private int incomeBeans;//金豆
    private double goldGiveGoldAmount;//金生金奖励
    /**
     * discountAmount is in yuan when this is 1 and in beans when it is 3; the same double holds
     * both.
     */
    private int discountAmountType;//1 元 3 金豆
    private double discountAmount;
    private int couponType;//1 回租天数券
    /**
     * With couponType 1, a value of 5.0 means five extra days, not an amount of money.
     */
    private double couponAmount;//券面值（天数券为天数）
    private double couponAwardAmount;//券奖励金额
    /**
     * hideDot and onlyOne default to false until the caller sets them.
     */
    private boolean hideDot;//最后一条不显示连线
    private boolean onlyOne;//只有一条回租

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLeasebackDays() {
        return leasebackDays;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public int getIncomeBeans() {
        return incomeBeans;
    }

    public double getGoldGiveGoldAmount() {
        return goldGiveGoldAmount;
    }

    public int getDiscountAmountType() {
        return discountAmountType;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getCouponAwardAmount() {
        return couponAwardAmount;
    }

    public boolean isHideDot() {
        return hideDot;
    }

    public void setHideDot(boolean hideDot) {
        this.hideDot = hideDot;
    }

    public boolean isOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
    }
}
