/*
 * One page of articles held in dataList, returned directly and null if absent.
 */
package com.app.data.bean.api.products;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 文章（一页）
 */
public class ArticleBean extends AbsJavaBean {

    private List<ArticleContentBean> dataList;

    public List<ArticleContentBean> getDataList() {
        return dataList;
    }
}
