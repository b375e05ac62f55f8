/*
 * One page of income and expense records; dataList is returned directly and is null if absent.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 收支明细（一页）
 */
public class IncomePayBean extends AbsJavaBean {

    private List<IncomePayDetailBean> dataList;

    public List<IncomePayDetailBean> getDataList() {
        return dataList;
    }
}
