/*
 * Wraps a list of category name beans. The getter returns the stored list itself, and the void
 * setter cannot be chained.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class CategoryBean extends AbsJavaBean {
    private List<CategoryNameBean> dataList;

    public List<CategoryNameBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CategoryNameBean> dataList) {
        this.dataList = dataList;
    }
}
