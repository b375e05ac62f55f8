/*
 * Wraps one page of BillRecordsBean entries with its paging data. Both are held by reference as
 * given and are null until set, and the setters return this for chaining.
 */
package com.app.data.bean.api.bill;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillRecordsListBean extends AbsJavaBean {

    private PageBean page;
    private List<BillRecordsBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public BillRecordsListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<BillRecordsBean> getDataList() {
        return dataList;
    }

    public BillRecordsListBean setDataList(List<BillRecordsBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
