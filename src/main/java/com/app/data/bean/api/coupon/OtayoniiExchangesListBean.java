/*
 * Wraps one page of gift exchange records: the PageBean with the paging data and the
 * OtayoniiExchangeRecordsBean rows for that page. Both stay null until they are set through their
 * chaining setters.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 兑换记录列表
 */
public class OtayoniiExchangesListBean extends AbsJavaBean {
    private PageBean page;
    /**
     * The list reference is kept as passed in, so the getter returns that same list.
     */
    private List<OtayoniiExchangeRecordsBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public OtayoniiExchangesListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<OtayoniiExchangeRecordsBean> getDataList() {
        return dataList;
    }

    public OtayoniiExchangesListBean setDataList(List<OtayoniiExchangeRecordsBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
