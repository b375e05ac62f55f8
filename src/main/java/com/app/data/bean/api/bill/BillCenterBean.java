/*
 * Pairs one page of bill list items with its paging data; both setters return this, and both
 * fields stay null until set, so check dataList before iterating it.
 */
package com.app.data.bean.api.bill;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillCenterBean extends AbsJavaBean {
    private List<BillCenterItemBean> dataList;
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public BillCenterBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<BillCenterItemBean> getDataList() {
        return dataList;
    }

    public BillCenterBean setDataList(List<BillCenterItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
