/*
 * Holds the data for the app home screen: a list of ad beans, a list of product beans and a goods
 * list that grows page by page through setGoodsBeanList.
 */
package com.app.data.bean.api.jalnolix;

import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.products.ProductBean;
import com.app.framework.data.AbsJavaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： App首页数据
 */
public class JalnoLixHomeBean extends AbsJavaBean {
    /**
     * 广告Bean List集合
     */
    private List<CommendAdsBean> listData;

    /**
     * 理财产品集合
     */
    private List<ProductBean> regularBeanList;

    /**
     * 特惠区集合
     */
    private List<GoodsBean> goodsBeanList;

    public List<CommendAdsBean> getListData() {
        return listData;
    }

    public JalnoLixHomeBean setListData(List<CommendAdsBean> listData) {
        this.listData = listData;
        return this;
    }

    public List<ProductBean> getRegularBeanList() {
        return regularBeanList;
    }

    public JalnoLixHomeBean setRegularBeanList(List<ProductBean> regularBeanList) {
        this.regularBeanList = regularBeanList;
        return this;
    }

    /**
     * Returns the live accumulated list itself, or null until setGoodsBeanList has been called
     * once.
     */
    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    /**
     * Merges one page into the goods list instead of replacing it. The list is created on first
     * use, a null page adds nothing, and page 1 clears earlier items. Example: page 1 with 10
     * items leaves 10, then page 2 with 8 leaves 18.
     */
    public JalnoLixHomeBean setGoodsBeanList(List<GoodsBean> goodsBeanList, int page) {
        if (this.goodsBeanList == null) {
            this.goodsBeanList = new ArrayList<>();
        }
        if (goodsBeanList == null) {
            goodsBeanList = new ArrayList<>();
        }
        // 第一页时先清空已有数据
        if (page == 1) {
            this.goodsBeanList.clear();
        }
        this.goodsBeanList.addAll(goodsBeanList);
        return this;
    }
}
