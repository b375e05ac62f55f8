/*
 * Holds discount counts for an invite scheme: available uses, people invited so far, the ratio and
 * a maximum. All four are read through getters, and ratio is the only field that can also be set
 * here.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

/**
 * 立减信息
 * 每邀请 ratio 人得一次立减
 */
public class ProductSubtractInfoBean extends AbsJavaBean {

    private int num;//可用立减次数
    private int inviteNum;//已邀请人数
    private int ratio;
    private int maxDiscountNum;//最多立减次数

    public int getNum() {
        return num;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getMaxDiscountNum() {
        return maxDiscountNum;
    }
}
