/*
 * Pairs one PageBean with the list of GoodsBean entries for that page. Both setters return this
 * for chaining, and the getters return the stored references, which are null until set.
 */
package com.app.data.bean.api.mall;

import com.app.data.bean.api.PageBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class GoodsListBean extends AbsJavaBean {

    private PageBean page;
    private List<GoodsBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public GoodsListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<GoodsBean> getDataList() {
        return dataList;
    }

    public GoodsListBean setDataList(List<GoodsBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
