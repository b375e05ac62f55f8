/*
 * Pairs one PageBean with the list of BillUnPaidItemBean rows for a page of unpaid bills. Both
 * setters return this for chaining, and getDataList returns the stored list reference itself
 * rather than a copy.
 */
package com.app.data.bean.api.bill;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillUnPaidBean extends AbsJavaBean {
    private PageBean page;
    private List<BillUnPaidItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public BillUnPaidBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<BillUnPaidItemBean> getDataList() {
        return dataList;
    }

    public BillUnPaidBean setDataList(List<BillUnPaidItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
