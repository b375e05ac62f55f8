/*
 * Wraps one page of cash bonus items as a PageBean for the paging data plus a list of
 * CashBonusItemBean entries. The setters return this for chaining, and the getters return the
 * stored references as they are.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class CashBonusBean extends AbsJavaBean {
    private PageBean page;

    private List<CashBonusItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public CashBonusBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<CashBonusItemBean> getDataList() {
        return dataList;
    }

    public CashBonusBean setDataList(List<CashBonusItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
