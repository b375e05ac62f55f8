/*
 * Holds two counts, couponNum and interestTicketNum, each with a getter and a setter that returns
 * void. Unlike most beans here, these setters cannot be chained, and counts that were never set
 * read as 0.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class CouponBonusNumBean extends AbsJavaBean {
    private int couponNum;//代金券数量
    private int interestTicketNum;//加息券数量

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getInterestTicketNum() {
        return interestTicketNum;
    }

    public void setInterestTicketNum(int interestTicketNum) {
        this.interestTicketNum = interestTicketNum;
    }
}
