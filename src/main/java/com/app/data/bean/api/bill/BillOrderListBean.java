/*
 * Wraps one page of order summaries: paging data, the list of BillOrderBean entries and a
 * ResultMapBean. Each is stored by reference and is null until set, and the setters return this so
 * all three can be filled in one chain.
 */
package com.app.data.bean.api.bill;

import com.app.data.bean.api.PageBean;
import com.app.data.bean.api.ResultMapBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillOrderListBean extends AbsJavaBean {

    private PageBean page;
    private List<BillOrderBean> dataList;
    private ResultMapBean resultMap;

    public PageBean getPage() {
        return page;
    }

    public BillOrderListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<BillOrderBean> getDataList() {
        return dataList;
    }

    public BillOrderListBean setDataList(List<BillOrderBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public BillOrderListBean setResultMap(ResultMapBean resultMap) {
        this.resultMap = resultMap;
        return this;
    }
}
