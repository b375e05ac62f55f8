/*
 * Wraps one page of reward records: a PageBean with the paging data and the
 * InvitationRecordsItemBean rows for that page. Both fields stay null until their chaining setters
 * are called.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 收益
 */
public class InvitationRewordsBean extends AbsJavaBean {
    private PageBean page;
    /**
     * The setter keeps the given list reference, so getDataList returns that same list.
     */
    private List<InvitationRecordsItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public InvitationRewordsBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<InvitationRecordsItemBean> getDataList() {
        return dataList;
    }

    public InvitationRewordsBean setDataList(List<InvitationRecordsItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }


}
