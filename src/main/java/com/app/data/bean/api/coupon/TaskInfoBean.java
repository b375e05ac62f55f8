/*
 * Holds one int value for each task: registering, binding a card, the three first-purchase kinds
 * and the first lease back. Every setter returns this, so all six values can be filled in one
 * chained expression. There is no logic beyond storing and returning them.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 任务相关
 */
public class TaskInfoBean extends AbsJavaBean {
    /**
     * Each value is a primitive int, so a task with nothing set reads as 0 rather than null, and a
     * caller cannot tell an unset value from a real zero.
     */
    private int registerGoldBean;//注册
    private int tiedCardGoldBean;//绑卡

    /**
     * The four first-time fields use the same int form as the register and card fields. Their
     * accessors are declared in a different order from the fields, which has no effect on
     * behaviour.
     */
    private int firstBuyExperienceGold;//体验金购买
    private int firstBuyEntityGold;//实物金购买
    private int firstBuyGoldOrnament;//金饰购买
    private int firstLeaseBack;//回租

    public int getRegisterGoldBean() {
        return registerGoldBean;
    }

    public TaskInfoBean setRegisterGoldBean(int registerGoldBean) {
        this.registerGoldBean = registerGoldBean;
        return this;
    }

    public int getTiedCardGoldBean() {
        return tiedCardGoldBean;
    }

    public TaskInfoBean setTiedCardGoldBean(int tiedCardGoldBean) {
        this.tiedCardGoldBean = tiedCardGoldBean;
        return this;
    }

    public int getFirstBuyExperienceGold() {
        return firstBuyExperienceGold;
    }

    public TaskInfoBean setFirstBuyExperienceGold(int firstBuyExperienceGold) {
        this.firstBuyExperienceGold = firstBuyExperienceGold;
        return this;
    }

    public int getFirstBuyEntityGold() {
        return firstBuyEntityGold;
    }

    public TaskInfoBean setFirstBuyEntityGold(int firstBuyEntityGold) {
        this.firstBuyEntityGold = firstBuyEntityGold;
        return this;
    }

    public int getFirstLeaseBack() {
        return firstLeaseBack;
    }

    public TaskInfoBean setFirstLeaseBack(int firstLeaseBack) {
        this.firstLeaseBack = firstLeaseBack;
        return this;
    }

    public int getFirstBuyGoldOrnament() {
        return firstBuyGoldOrnament;
    }

    public TaskInfoBean setFirstBuyGoldOrnament(int firstBuyGoldOrnament) {
        this.firstBuyGoldOrnament = firstBuyGoldOrnament;
        return this;
    }
}
