/*
 * Holds one page of OtayoniiRecordsBean items with its PageBean, and both setters return the bean
 * itself so page and items can be set in one chained call.
 */
package com.app.data.bean;

import com.app.data.bean.api.PageBean;
import com.app.data.bean.api.assets.OtayoniiRecordsBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class CommonListBean extends AbsJavaBean {
    private PageBean page;
    private List<OtayoniiRecordsBean> dataList;

    public PageBean getPage() {
        return page;
    }

    public CommonListBean setPage(PageBean page) {
        this.page = page;
        return this;
    }

    public List<OtayoniiRecordsBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getDataList.
     */
    public CommonListBean setDataList(List<OtayoniiRecordsBean> dataList) {
        this.dataList = dataList;
        return this;
    }
}
