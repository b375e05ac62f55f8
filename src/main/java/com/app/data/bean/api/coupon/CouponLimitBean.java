/*
 * Describes the limits attached to one coupon: type, way, status, a scheme type and name, and a
 * list of CouponLimitItemBean rows. Each field has a getter and a setter that returns this.
 * schemeType and schemeName are declared after the accessors that use them, which Java allows
 * because field position does not affect method bodies.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsBean;

import java.util.List;

public class CouponLimitBean extends AbsBean {
    private int type;//优惠券对应的类型 1 黄金券 2 黄金券限制
    /**
     * What way means depends on type, as the comment beside it says, but no code here checks the
     * pair, so any combination can be stored.
     */
    private int way;//枚举type(类型为1时) 1金条 2金币 3金砖 4黄金诚金  5实物金 (类型为2时)1新人注册
    private int status;//1没有补充 2 有补充
    private List<CouponLimitItemBean> dataList;//不同期限补充 dataList

    public int getType() {
        return type;
    }

    public CouponLimitBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public CouponLimitBean setSchemeType(int schemeType) {
        this.schemeType = schemeType;
        return this;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public CouponLimitBean setSchemeName(String schemeName) {
        this.schemeName = schemeName;
        return this;
    }

    private int schemeType;//方案类型1 方案一  2 方案二
    private String schemeName;//方案名称

    public int getWay() {
        return way;
    }

    public CouponLimitBean setWay(int way) {
        this.way = way;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public CouponLimitBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public List<CouponLimitItemBean> getDataList() {
        return dataList;
    }

    public CouponLimitBean setDataList(List<CouponLimitItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
