/*
 * Sign-in summary for a member: the consecutive and total sign-in counts, gold beans, today's
 * status code and the list of SignDaysListBean day entries. Values are stored only; nothing checks
 * that totalSign is at least continueSign or that the list length matches either count.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * description : 签到信息
 */
public class SignInfoBean extends AbsJavaBean {

    /** 连续签到 */
    private int continueSign;

    /** 金豆 */
    private int goldBean;

    /** 总签到天数 */
    private int totalSign;

    /** 0今天未签到，1今天已签到 2补签，3无 */
    private int signStatus;

    /** 签到列表  */
    private List<SignDaysListBean> signDaysList;


    public int getContinueSign() {
        return continueSign;
    }

    public SignInfoBean setContinueSign(int continueSign) {
        this.continueSign = continueSign;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public SignInfoBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public SignInfoBean setTotalSign(int totalSign) {
        this.totalSign = totalSign;
        return this;
    }

    /**
     * Unset, this reads 0, the same value the field comment gives for not signed today, so a
     * missing status looks like an unsigned day.
     */
    public int getSignStatus() {
        return signStatus;
    }

    public SignInfoBean setSignStatus(int signStatus) {
        this.signStatus = signStatus;
        return this;
    }

    public List<SignDaysListBean> getSignDaysList() {
        return signDaysList;
    }

    public SignInfoBean setSignDaysList(List<SignDaysListBean> signDaysList) {
        this.signDaysList = signDaysList;
        return this;
    }
}
