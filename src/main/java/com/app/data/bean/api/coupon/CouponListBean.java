/*
 * Groups coupons into three lists of CashBonusItemBean: used, usable and outdated. Each list has a
 * getter and a chaining setter. The lists are stored as the references handed in, so the class
 * never checks that an item's status matches the list it sits in, and a list that was never set
 * reads as null.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class CouponListBean extends AbsJavaBean {
    //可用现金券 usablenessCoupons
    //已过期现金券 outdatedCoupons

    private List<CashBonusItemBean> usedCoupons;//使用过
    private List<CashBonusItemBean> usablenessCoupons;//可用
    private List<CashBonusItemBean> outdatedCoupons;//过期

    public List<CashBonusItemBean> getUsedCoupons() {
        return usedCoupons;
    }

    public CouponListBean setUsedCoupons(List<CashBonusItemBean> usedCoupons) {
        this.usedCoupons = usedCoupons;
        return this;
    }

    public List<CashBonusItemBean> getUsablenessCoupons() {
        return usablenessCoupons;
    }

    public CouponListBean setUsablenessCoupons(List<CashBonusItemBean> usablenessCoupons) {
        this.usablenessCoupons = usablenessCoupons;
        return this;
    }


    public List<CashBonusItemBean> getOutdatedCoupons() {
        return outdatedCoupons;
    }

    public CouponListBean setOutdatedCoupons(List<CashBonusItemBean> outdatedCoupons) {
        this.outdatedCoupons = outdatedCoupons;
        return this;
    }
}
