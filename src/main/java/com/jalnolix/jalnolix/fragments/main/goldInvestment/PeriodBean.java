/*
 * Carries the term unit shared by every entry and the list of period entries; neither field has a
 * setter, and items may be null.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import com.jalnolix.jalnolix.windows.goldSelectedPop.PeriodItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 按克重和产品查询到的租赁周期列表(getCycleAndRevenueData)
 */
public class PeriodBean implements Serializable {

    /**
     * 期限单位，含义同 PeriodItemBean.timeType，对整个列表有效
     */
    private int timeType;
    private List<PeriodItemBean> items;

    public int getTimeType() {
        return timeType;
    }

    public List<PeriodItemBean> getItems() {
        return items;
    }
}
