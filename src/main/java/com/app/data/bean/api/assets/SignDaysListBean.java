/*
 * One day entry in a sign-in calendar: whether it was signed, the day as a string, a reward type
 * coded 1 to 5 and a gold bean count.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class SignDaysListBean extends AbsJavaBean {

    /** 是否签到 */
    private boolean signed;

    /** 日期 */
    private String day;

    /** 类型 1：优惠券，2：折扣券，3：积分，4：金币，5：U金金币数 */
    private int type;

    /** 金币数 */
    private int goldBean;


    /**
     * Unset, this reads false, the same as a day that was not signed.
     */
    public boolean isSigned() {
        return signed;
    }

    public SignDaysListBean setSigned(boolean signed) {
        this.signed = signed;
        return this;
    }

    /**
     * The day string is stored as received and never parsed.
     */
    public String getDay() {
        return day;
    }

    public SignDaysListBean setDay(String day) {
        this.day = day;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public SignDaysListBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public int getType() {
        return type;
    }

    public SignDaysListBean setType(int type) {
        this.type = type;
        return this;
    }
}
