/*
 * Platform totals and page switches: which sections to show, customer service hours and product
 * label texts, all read-only.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 平台数据与页面开关
 */
public class PlatformGramBean extends AbsJavaBean {

    /**
     * Only 1 means show, so an unset 0 leaves the section hidden; the same holds for the other two
     * tags.
     */
    private int platformDataTag;//1 显示平台数据
    private BigDecimal appTotalGoldGram;//平台累计克重
    /**
     * The user count is kept as a BigDecimal, like the gram total.
     */
    private BigDecimal appTotalServeUser;//平台服务人数
    private int customerServiceScheduleTag;//1 显示客服时间
    /**
     * amTime and pmTime matter only when customerServiceScheduleTag is 1.
     */
    private String amTime;
    private String pmTime;
    private int aboutUsTag;//1 显示关于我们
    /**
     * The secure-gold label pair matches the same-named pair in ProductBean, which has setters for
     * it.
     */
    private String secureGoldLabel1;
    private String secureGoldLabel2;
    private String physicalGoldLabel1;
    private String physicalGoldLabel2;

    public int getPlatformDataTag() {
        return platformDataTag;
    }

    public BigDecimal getAppTotalGoldGram() {
        return appTotalGoldGram;
    }

    public BigDecimal getAppTotalServeUser() {
        return appTotalServeUser;
    }

    public int getCustomerServiceScheduleTag() {
        return customerServiceScheduleTag;
    }

    public String getAmTime() {
        return amTime;
    }

    public String getPmTime() {
        return pmTime;
    }

    public int getAboutUsTag() {
        return aboutUsTag;
    }

    public String getSecureGoldLabel1() {
        return secureGoldLabel1;
    }

    public String getSecureGoldLabel2() {
        return secureGoldLabel2;
    }

    public String getPhysicalGoldLabel1() {
        return physicalGoldLabel1;
    }

    public String getPhysicalGoldLabel2() {
        return physicalGoldLabel2;
    }
}
