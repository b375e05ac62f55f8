/*
 * Wraps one page of exchangeable gifts: a PageBean with the paging data and the
 * OtayoniiGoodsItemBean items on that page. Each field stays null until its chaining setter is
 * called.
 */
package com.app.data.bean.api.coupon;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class OtayoniiGoodsListBean extends AbsJavaBean {
    private PageBean page;
    /**
     * The setter keeps the given list reference, so later changes to that list show through
     * getDataList.
     */
    private List<OtayoniiGoodsItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public OtayoniiGoodsListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<OtayoniiGoodsItemBean> getDataList() {
        return dataList;
    }

    public OtayoniiGoodsListBean setDataList(List<OtayoniiGoodsItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
