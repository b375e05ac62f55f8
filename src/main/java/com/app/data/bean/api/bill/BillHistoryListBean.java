/*
 * Wraps one page of rent-income history: paging data in page and the records in dataList. Both are
 * stored by reference as given and are null until set, and both setters return this so they can
 * chain.
 */
package com.app.data.bean.api.bill;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillHistoryListBean extends AbsJavaBean {
    private PageBean page;//	分页信息
    private List<BillHistoryBean> dataList;//	租金记录列表

    public PageBean getPage() {
        return page;
    }

    public BillHistoryListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<BillHistoryBean> getDataList() {
        return dataList;
    }

    public BillHistoryListBean setDataList(List<BillHistoryBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
