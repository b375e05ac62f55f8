/*
 * One page of my orders; dataList is returned directly and is null if absent.
 */
package com.app.data.bean.api.order;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 我的订单（一页）
 */
public class MyOrderBean extends AbsJavaBean {

    private List<MyOrderItemBean> dataList;

    public List<MyOrderItemBean> getDataList() {
        return dataList;
    }
}
