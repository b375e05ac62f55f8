/*
 * Holds one page of regular accrual detail: a PageBean for paging and a list of InvestRecordBean
 * rows, filled through setters that return this for chaining.
 */
package com.app.data.bean.api.assets;

import com.app.data.bean.api.PageBean;
import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class RegularAccrualDetailBean extends AbsJavaBean {

    private PageBean page;

    // 明细列表
    private List<InvestRecordBean> dataList;


    public PageBean getPage() {
        return page;
    }

    public RegularAccrualDetailBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    /**
     * Returns the stored list reference itself, or null when no list was set.
     */
    public List<InvestRecordBean> getDataList() {
        return dataList;
    }

    public RegularAccrualDetailBean setDataList(List<InvestRecordBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
