/*
 * Pairs one PageBean with a list of GoodsOrderItemBean rows. Each setter stores its argument and
 * returns this, and getDataList returns the same list object, so edits to it change this bean.
 */
package com.app.data.bean.api.mall;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class GoodsOrderBean extends AbsJavaBean {

    private PageBean page;
    private List<GoodsOrderItemBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public GoodsOrderBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<GoodsOrderItemBean> getDataList() {
        return dataList;
    }

    public GoodsOrderBean setDataList(List<GoodsOrderItemBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
