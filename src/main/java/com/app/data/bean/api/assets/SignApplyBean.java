/*
 * Result of a sign-in: how many items were granted, the kind of reward by the 1 to 5 code
 * documented on type, which consecutive sign-in this was, and a gold bean count, each set by a
 * chaining setter.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

/**
 * description : 签到报名
 */
public class SignApplyBean extends AbsJavaBean {

    /** 签到内容发放的数量 */
    private int amount;

    /** 1优惠券，2折扣券，3积分，4金币， 5U金 */
    private int type;

    /** 第几次连续签到 */
    private int continueSign;

    /** 金币 */
    private int goldBean;


    public int getAmount() {
        return amount;
    }

    public SignApplyBean setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The code is kept as a bare int; values outside 1 to 5 pass through unchecked.
     */
    public int getType() {
        return type;
    }

    public SignApplyBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getContinueSign() {
        return continueSign;
    }

    public SignApplyBean setContinueSign(int continueSign) {
        this.continueSign = continueSign;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public SignApplyBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }
}
