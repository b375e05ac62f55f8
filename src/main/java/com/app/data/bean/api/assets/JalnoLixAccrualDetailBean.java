/*
 * Holds one page of accrual detail: a PageBean for paging plus a list of JalnoLixAccrualItemBean
 * rows, filled through setters that return this so calls can chain.
 */
package com.app.data.bean.api.assets;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 入账明细
 */
public class JalnoLixAccrualDetailBean extends AbsJavaBean {

    private PageBean page;

    // 明细列表
    private List<JalnoLixAccrualItemBean> dataList;


    public PageBean getPage() {
        return page;
    }

    public JalnoLixAccrualDetailBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<JalnoLixAccrualItemBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the given list reference as is; until it is set, getDataList returns null.
     */
    public JalnoLixAccrualDetailBean setDataList(List<JalnoLixAccrualItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
