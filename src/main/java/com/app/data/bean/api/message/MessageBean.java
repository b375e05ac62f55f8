/*
 * Wraps one page of notices: a PageBean together with a list of NoticeItemBean entries, both null
 * until set.
 */
package com.app.data.bean.api.message;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class MessageBean extends AbsJavaBean {

    public PageBean getPage() {
        return page;
    }

    public MessageBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<NoticeItemBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDataList.
     */
    public MessageBean setDataList(List<NoticeItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    private PageBean page;
    private List<NoticeItemBean> dataList;
}
